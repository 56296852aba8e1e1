/*
 * Logs a test member in, loads that member's profile and opens the profile edit screen with it, as
 * the profile tab would. The test then clicks the nickname control and builds the nickname screen
 * from the intent it started. It sends a name with leading and trailing spaces, checks that the
 * screen finishes with RESULT_OK and that the server stored the trimmed name, then resumes the
 * edit screen until it shows the new name. The edit screen is kept as an ActivityController so the
 * test can pause it while the nickname screen runs and resume it afterwards. waitFor runs the main
 * looper until a condition holds or 15 seconds pass.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.profile.activity.ProfileNicknameActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in, my profile's edit screen opens the nickname screen; the name sent there is stored and shown on return. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditNicknameTest {

    /**
     * Used for intents, preferences and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theNewNicknameIsStoredByTheServerAndShownOnTheEditScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        // Success is detected by polling the stored login flag, since the callbacks are empty.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // A one-element array lets the callback store the loaded profile.
        ProfileInfo[] mine = {null};
        ProfileApiManager.loadProfileInfo(logIn, "tester_01", new OnekmApiListener<ProfileInfo>() { // as the my tab loads it
            public void onSuccess(ProfileInfo info) { mine[0] = info; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> mine[0] != null);

        Intent intent = new Intent(app, ProfileEditActivity.class); // as the my tab's edit button opens it
        // The edit screen is given the loaded profile and empty photo lists as extras.
        intent.putExtra("profile_info", mine[0]);
        intent.putExtra("photo_large_info", new ArrayList<String>());
        intent.putExtra("photo_small_info", new ArrayList<String>());
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later.
        ActivityController<ProfileEditActivity> edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup();
        waitFor(() -> "tester_01".equals(edit.get().nicknameView.getText().toString()));
        // performClick calls the click listener directly, so no touch events or ripple drawing are
        // needed.
        edit.get().findViewById(R.id.nicknameRippleView).performClick();
        // The activity's shadow records the intent it started.
        Intent next = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(ProfileNicknameActivity.class.getName(), next.getComponent().getClassName());

        // Pausing before the nickname screen opens, and resuming after it finishes, follows the
        // order a real screen switch would use.
        edit.pause();
        ProfileNicknameActivity nickname = Robolectric.buildActivity(ProfileNicknameActivity.class, next).setup().get();
        assertEquals("tester_01", ((EditText) nickname.findViewById(R.id.et_message)).getText().toString());
        ((EditText) nickname.findViewById(R.id.et_message)).setText(" Sunny Kim ");
        // Sending makes the server request; the screen finishes after that request is handled.
        nickname.findViewById(R.id.btn_send).performClick();
        waitFor(nickname::isFinishing);
        // RESULT_OK is what the edit screen receives when the nickname screen returns.
        assertEquals(Activity.RESULT_OK, shadowOf(nickname).getResultCode());
        assertTrue(server.requests.contains("/user/update/profile.do"));
        // " Sunny Kim " was typed; the stored name has no leading or trailing spaces.
        assertEquals("Sunny Kim", Members.of(server).get("tester_01").name);

        edit.resume(); // the edit screen loads the profile again
        // The new name appears only after the reload that resume triggers has completed.
        waitFor(() -> "Sunny Kim".equals(edit.get().nicknameView.getText().toString()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops at the 15-second deadline or as soon as done holds, running 50 ms of the looper on
        // each pass.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // done is checked once more after the loop, so the last state decides the outcome.
        assertTrue("timed out", done.getAsBoolean());
    }
}
