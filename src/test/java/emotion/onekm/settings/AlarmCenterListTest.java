/*
 * Signs tester_01 in from a real AuthorizeActivity, then stores three alarms for that member on
 * the server through Members before opening AlarmCenterActivity. The test waits for three rows and
 * checks the list call reached the server. It compares each row's text with the app's format
 * string for its alarm type, newest first. Last it presses mark-all-read and polls until every
 * stored alarm has confirm "Y". row reads one row's message, and waitFor runs the main looper
 * until its condition holds.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** The alarm centre lists the alarms the server holds for the logged-in member, newest first, and marks them all read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmCenterListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theListShowsTheAlarmsTheServerHolds() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Signs in from an AuthorizeActivity rather than a bare Activity.
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        // The alarms are added after sign-in but before the screen opens, so its first load
        // already finds them.
        Members members = Members.of(server);
        Members.Member me = members.getOrAdd("tester_01");
        // Added oldest first, so the list, newest first, shows them in reverse order.
        members.alarm(me, members.getOrAdd("friend_03"), "SAY_FAV_WRITE", "Good night");
        members.alarm(me, members.getOrAdd("lover_02"), "PROFILE_LIKE", "");
        members.alarm(me, members.getOrAdd("friend_03"), "PROFILE_FAVOR", "");

        // As MyProfileFragment's alarm button opens the alarm centre.
        AlarmCenterActivity screen = Robolectric.buildActivity(AlarmCenterActivity.class, new Intent(app, AlarmCenterActivity.class)).setup().get();
        waitFor(() -> screen.alarmList.getChildCount() == 3);
        // requests records the paths the server has served.
        assertTrue(server.requests.contains("/alarm/listWithAd.do"));
        // Row 0 holds the last alarm added, PROFILE_FAVOR from friend_03, whose text the test
        // expects formatted with "1" rather than a name.
        assertEquals(app.getString(R.string.alarm_profile_favor, "1"), row(screen, 0));
        assertEquals(app.getString(R.string.alarm_profile_like, "lover_02"), row(screen, 1));
        assertEquals(app.getString(R.string.alarm_say_fav_write, "Good night"), row(screen, 2));
        OnScreen.save(screen, "AlarmCenter");

        // "Mark all as read" acts once the unread count has come; the server then holds every alarm read.
        waitFor(() -> screen.pageIndex == 3);
        OnScreen.click(screen.findViewById(R.id.allReadRippleView));
        waitFor(() -> me.alarms.stream().allMatch(a -> a.get("confirm").getAsString().equals("Y")) && screen.pageIndex == 0);
    }

    /** The text the alarm list's row at position shows. */
    private static String row(AlarmCenterActivity screen, int position) {
        // getChildAt indexes laid-out children, which match list positions here because the list
        // is not scrolled and all three rows are laid out.
        return ((TextView) screen.alarmList.getChildAt(position).findViewById(R.id.tv_message)).getText().toString();
    }

    /** Runs the main looper until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike the first three files, this loop idles before checking, so the looper always runs
        // at least once, and a time-out throws AssertionError after 40 s.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
