/*
 * Bans an account on the in-process server with a reason and the argument "7", fills in the log-in
 * screen and taps its sign-in ripple with a raw down/up pair of touch events. waitForIntent then
 * draws the ripple and pumps the looper until the app starts an activity. The test checks that
 * this is the block notice showing the ban's reason, that the stored log-in is not marked logged
 * in, that the log-in screen stays open, and that its password error text is empty.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import emotion.onekm.R;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** A user the server has banned logs in from the log-in screen and is shown the ban's notice, not logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockedUserTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aBannedUsersLogInShowsTheBlockedNotice() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members.of(server).accounts.ban("tester_01", "Spam sent to other members", "7");
        SharedPreferenceManager.setServer(app);
        // A fixed ANDROID_ID is set before logging in, as in the other log-in tests here.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        ((CheckBox) logIn.findViewById(R.id.agreeCheckBox)).setChecked(true);
        ((EditText) logIn.findViewById(R.id.idEditText)).setText("tester_01");
        ((EditText) logIn.findViewById(R.id.passwordEditText)).setText("secret123!");
        // The tap is sent as touch events instead of performClick, so the ripple's touch handling
        // and its animation run, as the comment in waitForIntent relies on.
        View signIn = logIn.findViewById(R.id.signInRippleView);
        long now = SystemClock.uptimeMillis();
        // Both events land at (5,5) inside the view, and the up event's time is 50 ms after the
        // down, so together they form a short tap.
        signIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        signIn.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));

        Intent next = waitForIntent(signIn);
        assertEquals(BlockUserActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the notice gets the extras the log-in screen put in it,
        // including the reason.
        Activity block = Robolectric.buildActivity(BlockUserActivity.class, next).setup().get();
        assertEquals("Spam sent to other members", ((TextView) block.findViewById(R.id.reasonTextView)).getText().toString());
        // The saved log-in info must not be marked logged in after a ban.
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        assertFalse("the log-in screen closed", logIn.isFinishing());
        assertEquals("no failure shown on the log-in screen", "", ((TextView) logIn.findViewById(R.id.passwordErrorTextView)).getText().toString());
    }

    private Intent waitForIntent(View ripple) throws InterruptedException {
        // A 100×100 bitmap gives ripple.draw() a target each round so the animation can advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ripple.draw(canvas); // the ripple hands the tap on when its animation is drawn out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The application's shadow records activities started from any of the app's contexts,
            // so the start made by the log-in screen is seen here.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // The failure message lists the paths the server received, which shows how far the log-in
        // got.
        throw new AssertionError("no screen opened; requests: " + server.requests);
    }
}
