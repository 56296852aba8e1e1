/*
 * Follows the find-id path to find-password: the id is typed in, the server mails a new password
 * to the member's e-mail, and the dialog's positive button closes the screen. The new password is
 * taken from the mail body as the text after its last space, then typed into the log-in screen,
 * which is still open, with the agreement checked. Tapping sign-in must start the main tabs and
 * store tester_01 as the logged-in user. open() returns null for the main tabs, where only the
 * intent is checked.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.MainTabActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** From the log-in screen's help, resets the password by id: the server mails a new one, the screen says so and closes, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theIdGetsANewPasswordMailedThatLogsIn() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members.of(server).getOrAdd("tester_01").email = "tester@example.com";
        SharedPreferenceManager.setServer(app);
        // Needed here, unlike the find-id test, because this test goes on to log in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        Activity center = open(logIn.findViewById(R.id.helpRippleView), AccountCenterActivity.class);
        Activity find = open(center.findViewById(R.id.findPasswordRippleView), FindPasswordActivity.class);

        ((EditText) find.findViewById(R.id.idEditText)).setText("tester_01");
        find.findViewById(R.id.nextRippleView).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), null);
        // The first recorded mail is taken to be the reset mail, so no other mail may be sent
        // before it.
        String[] mail = Members.of(server).mailSent.get(0);
        assertEquals("tester@example.com", mail[0]);
        // Takes the text after the last space: a body ending in "... pw Xy12" gives "Xy12"; a body
        // with no space gives lastIndexOf -1, plus 1 is 0, so the whole body.
        String password = mail[1].substring(mail[1].lastIndexOf(' ') + 1);
        // The reset must have changed the password, not mailed the old one back.
        assertNotEquals("secret123!", password);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find.isFinishing());

        ((EditText) logIn.findViewById(R.id.idEditText)).setText("tester_01");
        ((EditText) logIn.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) logIn.findViewById(R.id.agreeCheckBox)).setChecked(true);
        // Only the find-password screen finished, so the earlier log-in screen can be filled in
        // and tapped again.
        open(logIn.findViewById(R.id.signInRippleView), MainTabActivity.class);
        // The stored log-in info must name the user who signed in with the mailed password.
        assertEquals("tester_01", SharedPreferenceManager.loadLoginInfo(app).userId);
    }

    /** Taps the ripple button, draws it until it hands the tap on, and opens the screen the app starts. */
    private Activity open(View ripple, Class<? extends Activity> type) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ripple);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The main tabs are only checked by their intent and never built, so null is returned for
        // them.
        return type == MainTabActivity.class ? null : Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Allows 15 s of wall time; the ripple is drawn before each idle, and null means a plain
        // wait with no drawing.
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
