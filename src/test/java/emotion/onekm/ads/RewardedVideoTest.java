/*
 * Drives the rewarded-video offer end to end under Robolectric. A server from StartRun.serve gets
 * one user, and the app signs in against it. The main tabs then open on the My tab, and a tap on
 * the event view raises the offer dialog. Pressing the dialog's OK button with no ad to show must
 * give a toast. Attendance must stay unmarked, both in the saved login info and in the server's
 * request log. Every wait goes through waitFor, which runs the main looper in simulated 50 ms
 * steps, and the server is stopped after each test.
 */
package emotion.onekm.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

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
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.MyProfileRewardedVideoDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, the My tab's attendance event offers a rewarded video; no ad fills, the app says so and marks nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardedVideoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        // Stops the server built inside the test, so the next test can start its own.
        server.stop();
    }

    @Test
    public void theAttendanceVideoGetsNoFillAndTheAppGoesOn() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        // A fixed Android ID is written to secure settings before sign-in, so any read of it
        // during sign-in gets a set value on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        // The listener does nothing; the test instead polls the saved login info until it reports
        // a login.
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        Intent tabs = new Intent(app, MainTabActivity.class).putExtra("strTab", "my"); // as a link to the My tab
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View event = main.findViewById(R.id.eventRippleView);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart in event time, make a tap near the
        // view's top-left corner. Handing the view to waitFor draws it on each pass, which lets
        // its ripple animation run and pass the tap on.
        event.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        event.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyProfileRewardedVideoDialog, event);

        Dialog offer = ShadowDialog.getLatestDialog();
        // Clearing recorded toasts first means the wait below can end only on a toast raised by
        // the OK press, not on an earlier one.
        ShadowToast.reset();
        OnScreen.click(offer.findViewById(R.id.okButton)); // watch the video
        waitFor(() -> ShadowToast.getLatestToast() != null, null);

        assertEquals(main.getString(R.string.id_20210906002), ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());
        assertFalse("no reward without a video", SharedPreferenceManager.loadLoginInfo(app).isAttendance);
        assertFalse("no attendance stored", server.requests.contains("/store/attendance/set.do"));
        assertFalse(main.isFinishing());
        // The latest dialog is either still the offer, when nothing opened after it, or a later
        // loading dialog, which must be closed by now.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("the loading dialog closed", loading == offer || !loading.isShowing());
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // The bitmap is at least 1 by 1 pixel because Bitmap.createBitmap rejects a zero width or
        // height, which a view not yet laid out would report.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // Gives up after 40 s of wall time. Each pass advances the looper by 50 ms of simulated
        // time and sleeps 20 ms, so other threads such as the server's can answer.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checks the condition once more, so a timeout fails the test with its own message.
        assertTrue("timed out", done.getAsBoolean());
    }
}
