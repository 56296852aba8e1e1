/*
 * Logs in a test member flagged as VIP on the local server and shows the profile fragment on its
 * own inside a bare FragmentActivity. It then taps the attendance control. After the tap, the
 * server must record today as the member's attendance day and add 10 points, a dialog must appear
 * and the label text must change. The test closes the dialog and checks the toast, then taps again
 * and checks that no second attendance request was sent and that the points did not change.
 * waitFor pumps the main looper, drawing the tapped ripple view when one is given, until a
 * condition holds or 40 seconds pass.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import emotion.onekm.start.OnScreen;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.MyProfileAttendanceDialog;
import emotion.onekm.ui.profile.fragment.MyProfileFragment;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** A VIP member (no ad needed) checks in from my profile tab for points; a second tap the same day sends nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceCheckTest {

    /**
     * Used for intents, string resources, preferences and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theCheckGivesPointsOnceADay() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members.Member me = Members.of(server).getOrAdd("tester_01");
        // The VIP flag is set on the server's member record before sign-in, so the login reply can
        // carry it into the stored login info checked below.
        me.vip = true;
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object result) { }
            public void onFailure(int code, String msg) { }
        });
        // Success is detected by polling the stored login flag, since the callbacks are empty.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);
        assertTrue(SharedPreferenceManager.loadLoginInfo(app).isVipUser);

        // A bare host activity lets the profile fragment be tested without the main tabs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyProfileFragment()).commitNow();
        TextView label = host.findViewById(R.id.eventSubTextView);
        // The label's text before the check-in; it is compared again after the check-in.
        assertEquals(app.getString(R.string.id_20210825023), label.getText().toString());
        // The tab shows the profile's like total as the server words it.
        waitFor(() -> " / 0".equals(((TextView) host.findViewById(R.id.totalLikeTextView)).getText().toString()), null);
        // Taken just before the tap, so the point check measures only what this check-in adds.
        int pointsBefore = me.point;
        View event = host.findViewById(R.id.eventRippleView);
        tap(event);
        // Passing the event view makes each waiting pass draw its ripple, which lets the tap reach
        // the listener.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isAttendance, event);
        // The first ten characters of the server's current timestamp are compared with the day it
        // recorded for the attendance.
        assertEquals(Members.now().substring(0, 10), me.attendanceDay);
        // One check-in adds exactly 10 points.
        assertEquals(pointsBefore + 10, me.point);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProfileAttendanceDialog);
        assertEquals(app.getString(R.string.id_20210825024), label.getText().toString());
        // Closing the dialog is what raises the toast checked below.
        MyProfileAttendanceDialog dialog = (MyProfileAttendanceDialog) ShadowDialog.getLatestDialog();
        OnScreen.save(dialog.getWindow().getDecorView(), "AttendanceDialog");
        OnScreen.click(dialog.findViewById(R.id.okButton)); // the dialog's only way out
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.id_20210903002), ShadowToast.getTextOfLatestToast());

        tap(event); // already checked in today: the tab sends nothing more
        waitFor(() -> true, event);
        // Two seconds of virtual time give any work posted by the second tap a chance to run
        // before requests are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Collections.frequency counts exact path matches, so the attendance endpoint must have
        // been called exactly once across both taps.
        assertEquals(1, Collections.frequency(server.requests, "/store/attendance/set.do"));
        assertEquals(pointsBefore + 10, me.point);
    }

    private static void tap(View view) {
        // Idling first runs any pending layout pass, so the view has its size and position before
        // it is touched.
        shadowOf(Looper.getMainLooper()).idle(); // laid out
        OnScreen.touch(view);
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // Math.max keeps the bitmap at least 1 by 1, because a view that has not been laid out has
        // zero size.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // Stops at the 40-second deadline or as soon as done holds.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // done is checked once more here, so a condition that became true on the last pass still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
