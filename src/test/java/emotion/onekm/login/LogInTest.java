package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logs in with an id and password on the app's log-in screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private AuthorizeActivity screen;

    @Before
    public void openTheLogInScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app); // as the splash does at start
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // a device has one
        screen = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
    }

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theRightPasswordStoresTheSessionAndOpensTheMainTabs() throws Exception {
        Intent next = logIn("tester_01", "secret123!");

        assertNotNull("no screen opened after the log-in", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        LoginInfo info = SharedPreferenceManager.loadLoginInfo(app);
        assertTrue(info.isLogin);
        assertEquals("tester_01", info.userId);
        assertEquals("tester_01", server.sessionUser(info.session));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysLoggedOut() throws Exception {
        Intent next = logIn("tester_01", "wrong-pass");

        assertNull(next);
        assertTrue(server.requests.contains("/user/login.do"));
        TextView error = screen.findViewById(R.id.passwordErrorTextView);
        assertTrue(error.isShown() && error.getText().length() > 0);
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        assertFalse(screen.isFinishing());
    }

    /** Fills the screen's fields, ticks the agreement, taps sign-in and waits for the answer. */
    private Intent logIn(String id, String password) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.idEditText)).setText(id);
        ((EditText) screen.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) screen.findViewById(R.id.agreeCheckBox)).setChecked(true);
        View signIn = screen.findViewById(R.id.signInRippleView);
        long now = SystemClock.uptimeMillis();
        signIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        signIn.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, signIn.getWidth()), Math.max(1, signIn.getHeight()), Bitmap.Config.ARGB_8888));
        int served = server.requests.size();
        TextView error = screen.findViewById(R.id.passwordErrorTextView);
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            signIn.draw(canvas); // the ripple hands the tap on when its animation is drawn out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || (server.requests.size() > served && error.getText().length() > 0)) {
                return next;
            }
        }
        return null;
    }
}
