/*
 * Logs a user in through AuthorizeApiManager.idSignIn directly, then walks the settings screens to
 * sign out, and checks that the device and the server both drop the session. The test catches each
 * screen the app starts as an intent on the application shadow and builds it by hand with
 * Robolectric. waitFor pumps the main looper, draws a ripple when one is given, and polls a
 * condition for up to 15 s of real time; open builds on it and skips other started screens until
 * the wanted one appears.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, signs out from the settings' account page: the server ends the session and the app starts over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogOutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void signingOutEndsTheSessionAtTheServer() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-element array, so the anonymous listener can set it and the lambda passed to
        // waitFor can read it; onFailure leaves it false, so a refused log-in ends in the timeout.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0], null);
        // Kept for the end: after sign-out the same value must no longer resolve to a user at the
        // server.
        String session = SharedPreferenceManager.loadLoginInfo(app).session;
        assertEquals("tester_01", server.sessionUser(session));

        // the settings menu, as the profile tab's settings button opens it
        Activity settings = Robolectric.buildActivity(SettingMainListActivity.class, new Intent(app, SettingMainListActivity.class)).setup().get();
        // The click only starts the account screen; open catches that intent and builds the
        // screen.
        settings.findViewById(R.id.rl_account_con).performClick();
        Activity account = open(SettingAccountActivity.class, null);
        View exit = account.findViewById(R.id.accountRippleView);
        // The ripple gets a down and up pair at (5, 5), 50 ms apart, and open then draws it until
        // it hands the tap on.
        long now = SystemClock.uptimeMillis();
        exit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        exit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity signOut = open(SettingAccountExitActivity.class, exit);
        signOut.findViewById(R.id.signOutRippleView).performClick();

        // Read without any wait, so the sign-out click must start SplashActivity before
        // performClick returns.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signOut.isFinishing());
        // The local log-in is already cleared while the logout request may still be in flight,
        // which is why the wait below covers it.
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        waitFor(() -> server.requests.contains("/user/logout.do"), null);
        assertNull("the session still counts at the server", server.sessionUser(session));
    }

    /** Waits for the app to start type (drawing ripple, when given, so that it hands its tap on) and opens it. */
    private Activity open(Class<? extends Activity> type, View ripple) throws InterruptedException {
        Intent[] next = {null};
        // other screens the log-in opens on its own (such as the profile upgrade) are passed by
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()), ripple);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * Each round draws the ripple, moves the main looper 50 ms and only then tests done, so even a
     * condition already true costs one round. The canvas is a fixed 100 × 100 bitmap, so drawing
     * never depends on the ripple's size. After 15 000 ms of wall time it throws AssertionError.
     */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
