/*
 * Drives the splash against the server held by SetSteps until the stored app info has the server's
 * version, then opens the settings list, taps its version row and checks the version screen. The
 * installed version is set through Robolectric's package manager shadow, so both version texts
 * come from the test itself.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.SplashActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.setting.activity.SettingVersionMenuActivity;
import emotion.onekm.utils.SharedPreferenceManager;

/** Settings, version: the screen shows the installed version and the latest one main.do named at the start, whose row opens the store page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingVersionTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theScreenShowsThisAndTheServersLatestVersion() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        // Robolectric's package info is changed in place, so the version screen's current-version
        // text can be checked against this exact value.
        shadowOf(steps.app.getPackageManager()).getInternalMutablePackageInfo(steps.app.getPackageName()).versionName = "3.2.1"; // as installed
        // The version and store address given here are what the version screen must show and what
        // its new-version row must open.
        steps.server.setAppVersion("99.1.0", "https://store.example/onekm");
        SharedPreferenceManager.savePreference(steps.app, "alredy_permissions_check", true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(steps.app, SplashActivity.class)).setup();
        // Goes on only once serverAppVersion in the stored app info equals the value given to the
        // server, so the splash's request has been answered and saved.
        SetSteps.waitFor(() -> "99.1.0".equals(SharedPreferenceManager.loadAppInfo(steps.app).serverAppVersion), null);

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        OnScreen.click(list.findViewById(R.id.rl_version_con));
        // Robolectric records started activities instead of launching them, so the version screen
        // is built from what steps.opened returns for that class.
        SettingVersionMenuActivity version = SetSteps.show(SettingVersionMenuActivity.class, steps.opened(SettingVersionMenuActivity.class, null));
        OnScreen.save(version, "settings-version");
        assertEquals("3.2.1", ((TextView) version.findViewById(R.id.tv_version_now)).getText().toString());
        assertEquals("99.1.0", ((TextView) version.findViewById(R.id.tv_version_new)).getText().toString());

        // The tap must start an ACTION_VIEW intent whose data is the address passed to
        // setAppVersion; getNextStartedActivity returns it without launching anything.
        OnScreen.click(version.findViewById(R.id.rl_version_new));
        Intent store = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://store.example/onekm"), store.getData());
    }
}
