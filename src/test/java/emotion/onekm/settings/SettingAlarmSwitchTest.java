package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.setting.activity.SettingAlarmActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Settings, alarm settings: a switch is stored on the server and shows so when the screen is opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingAlarmSwitchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aSwitchReachesTheServerAndShowsAgain() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        GlobalVariable.gPushInfo = null; // as at the app's start: the screen asks the server
        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = Robolectric.buildActivity(SettingMainListActivity.class, new Intent(app, SettingMainListActivity.class)).setup().get();
        list.findViewById(R.id.alarmSettingLayout).performClick();
        SettingAlarmActivity alarms = Robolectric.buildActivity(SettingAlarmActivity.class, opened(SettingAlarmActivity.class)).setup().get();
        waitFor(() -> alarms.pushInfo != null);
        assertEquals(R.drawable.btn_switch_basic_on, switchShown(alarms));
        alarms.findViewById(R.id.allAlarmReceiveView).performClick();
        Members.Member me = Members.of(server).get("tester_01");
        waitFor(() -> "N".equals(alarms.pushInfo.pushAlarmYn)); // the server's answer
        assertEquals("N", me.push.get("pushAlarmYn"));
        assertEquals(R.drawable.btn_switch_basic_off, switchShown(alarms));
        assertEquals("Y", me.push.get("pushPreviewYn"));

        GlobalVariable.gPushInfo = null; // as after the app starts again
        list.findViewById(R.id.alarmSettingLayout).performClick();
        SettingAlarmActivity again = Robolectric.buildActivity(SettingAlarmActivity.class, opened(SettingAlarmActivity.class)).setup().get();
        waitFor(() -> again.pushInfo != null);
        assertEquals(R.drawable.btn_switch_basic_off, switchShown(again));
    }

    /** The drawable the all-alarms switch shows. */
    private static int switchShown(SettingAlarmActivity screen) {
        return shadowOf(screen.findViewById(R.id.allAlarmReceiveView).getBackground()).getCreatedFromResId();
    }

    /** The intent that opens screen, once the app starts it (the screens started before it are passed over). */
    private Intent opened(Class<?> screen) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Runs the main looper until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
