/*
 * Covers sign-up from the log-in screen. One test walks the whole chain the app opens: the number,
 * the SMS code, the id and password, the e-mail and a confirm dialog. It then checks the stored
 * log-in and the member the server created. A second test checks that the account form trims a
 * trailing space from the id. Here waitForIntent returns any started intent and next asserts its
 * type, so an unexpected screen fails at once instead of being skipped. Both tests start the
 * server themselves, and the after step stops it.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Signs up from the log-in screen: phone number, the SMS code, id and password, e-mail; the app lands on the main tabs logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSignUpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theSmsCodeAndTheAccountFormSignUpAndLogIn() throws Exception {
        server = StartRun.serve(app);
        // No user is added: the sign-up itself must create the member.
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        ((CheckBox) logIn.findViewById(R.id.agreeCheckBox)).setChecked(true);
        View signUp = logIn.findViewById(R.id.signUpRippleView);
        long now = SystemClock.uptimeMillis();
        // The ripple gets a down and up pair, and next draws it until it starts the number screen.
        signUp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        signUp.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity sms = next(AuthorizeSmsActivity.class, signUp);

        Spinner country = sms.findViewById(R.id.countrySpinner);
        // Selects each item ending in "+82"; if several match, the last one wins.
        for (int i = 0; i < country.getCount(); i++) {
            if (country.getItemAtPosition(i).toString().endsWith("+82")) {
                country.setSelection(i);
            }
        }
        // Runs the work the selection posted to the main looper before the number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sms.findViewById(R.id.phoneNumberEditText)).setText("01012345678");
        sms.findViewById(R.id.nextRippleView).performClick();
        Activity code = next(InputSmsCodeActivity.class, null);
        // Reads the screen's own progressDialog4 field: the sending dialog must be dismissed by
        // the time the code screen starts.
        assertFalse("the sending spinner is left up", ((AuthorizeSmsActivity) sms).progressDialog4.isShowing());
        String logId = code.getIntent().getStringExtra("SmsLogId");
        String[] sent = Members.of(server).smsSent.get(logId); // the text message the phone receives
        // 01012345678 under +82 gives 821012345678, with the leading 0 dropped; index 0 of the
        // record is the number and index 1 is the code.
        assertEquals("the number with the country code", "821012345678", sent[0]);

        ((EditText) code.findViewById(R.id.codeEditText)).setText(sent[1]);
        code.findViewById(R.id.nextRippleView).performClick();
        Activity account = next(InputAccountActivity.class, null);
        ((EditText) account.findViewById(R.id.idEditText)).setText("new_member");
        ((EditText) account.findViewById(R.id.passwordEditText)).setText("secret123!");
        ((EditText) account.findViewById(R.id.againEditText)).setText("secret123!");
        account.findViewById(R.id.nextRippleView).performClick();
        Activity email = next(InputEmailActivity.class, null);
        ((EditText) email.findViewById(R.id.emailEditText)).setText("new@example.com");
        email.findViewById(R.id.nextRippleView).performClick();
        // The e-mail step asks for confirmation in an AlertDialog, and only its positive button
        // goes on to the main tabs.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent main = waitForIntent(null);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        LoginInfo info = SharedPreferenceManager.loadLoginInfo(app);
        assertTrue(info.isLogin);
        assertEquals("new_member", info.userId);
        assertEquals("new_member", server.sessionUser(info.session));
        // members is keyed by id, and its record must hold the number, e-mail and password as they
        // were entered.
        Members.Member member = Members.of(server).members.get("new_member");
        assertEquals("821012345678", member.phone);
        assertEquals("new@example.com", member.email);
        assertEquals("secret123!", member.password);
    }

    /** An id typed with a space after it goes on as the check read it, without the space. */
    @Test
    public void anIdWithATrailingSpaceGoesOnTrimmed() throws Exception {
        // Builds InputAccountActivity directly, without the SMS steps or the device id, to check
        // only how it passes the id on.
        server = StartRun.serve(app);
        SharedPreferenceManager.setServer(app);
        Activity account = Robolectric.buildActivity(InputAccountActivity.class, new Intent(app, InputAccountActivity.class)).setup().get();
        ((EditText) account.findViewById(R.id.idEditText)).setText("new_member ");
        ((EditText) account.findViewById(R.id.passwordEditText)).setText("secret123!");
        ((EditText) account.findViewById(R.id.againEditText)).setText("secret123!");
        account.findViewById(R.id.nextRippleView).performClick();
        // "new_member " typed with its space must go on in the "Id" extra as "new_member".
        assertEquals("new_member", waitForIntent(null).getStringExtra("Id"));
    }

    /** Waits for the screen the app starts, checks it is type and opens it with the app's intent. */
    private Activity next(Class<? extends Activity> type, View ripple) throws InterruptedException {
        Intent intent = waitForIntent(ripple);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the first intent started, whatever its target, so the caller checks the type. Each
     * round draws the ripple when given and moves the looper 50 ms, and the wait throws after 15
     * 000 ms of wall time, listing the server's requests.
     */
    private Intent waitForIntent(View ripple) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas); // the ripple hands the tap on when its animation is drawn out
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened; requests: " + server.requests);
    }
}
