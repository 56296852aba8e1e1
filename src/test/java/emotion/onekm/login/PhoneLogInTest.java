/*
 * Logs an existing member in through the log-in screen's phone sign-in: the id screen, then the
 * number screen, then the code screen. The code is read from the server's record of sent messages.
 * It checks the stored LoginInfo and the server's session, then hands the code screen's result
 * back by hand and expects every log-in screen to have finished. waitForIntent skips started
 * screens of other types, and waitFor pumps the main looper, draws a ripple when given, and times
 * out after 15 s.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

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
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logs in from the log-in screen's phone number sign-in: the id, the number and the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLogInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theSmsCodeLogsTheMemberIn() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        // The stored number has the country code, so the +82 number typed later has to map onto
        // it.
        Members.of(server).getOrAdd("tester_01").phone = "821011112222";
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        ((CheckBox) logIn.findViewById(R.id.agreeCheckBox)).setChecked(true);
        View byPhone = logIn.findViewById(R.id.phoneNumberRippleView);
        long now = SystemClock.uptimeMillis();
        // The ripple gets a down and up pair at (5, 5), 50 ms apart, and waitForIntent then draws
        // it until it hands the tap on.
        byPhone.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        byPhone.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity id = Robolectric.buildActivity(PhoneNumberIdActivity.class, waitForIntent(PhoneNumberIdActivity.class, byPhone)).setup().get();
        ((EditText) id.findViewById(R.id.idEditText)).setText("tester_01");
        id.findViewById(R.id.nextRippleView).performClick();

        // No ripple is passed here: the next button was pressed with performClick, so nothing
        // needs drawing.
        Activity sms = Robolectric.buildActivity(PhoneNumberSmsActivity.class, waitForIntent(PhoneNumberSmsActivity.class, null)).setup().get();
        Spinner country = sms.findViewById(R.id.countrySpinner);
        for (int i = 0; i < country.getCount(); i++) {
            if (country.getItemAtPosition(i).toString().endsWith("+82")) {
                country.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sms.findViewById(R.id.phoneNumberEditText)).setText("01011112222");
        sms.findViewById(R.id.nextRippleView).performClick();
        Intent codeIntent = waitForIntent(PhoneNumberSmsCodeActivity.class, null);
        Activity code = Robolectric.buildActivity(PhoneNumberSmsCodeActivity.class, codeIntent).setup().get();
        // Keyed by the SmsLogId in the caught intent; index 1 is the code the server sent.
        String[] sent = Members.of(server).smsSent.get(codeIntent.getStringExtra("SmsLogId"));
        ((EditText) code.findViewById(R.id.codeEditText)).setText(sent[1]);
        code.findViewById(R.id.nextRippleView).performClick();
        waitFor(code::isFinishing, null);

        LoginInfo info = SharedPreferenceManager.loadLoginInfo(app);
        assertTrue(info.isLogin);
        assertEquals("tester_01", info.userId);
        assertEquals("tester_01", server.sessionUser(info.session));
        // The code screen's result goes to the number screen by hand; the assertion then requires
        // the log-in, id and number screens all to have finished.
        shadowOf(sms).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue("the log-in screens stay open", logIn.isFinishing() && id.isFinishing() && sms.isFinishing());
    }

    /** Waits for the app to start type (drawing ripple, when given, so that it hands its tap on). */
    private Intent waitForIntent(Class<? extends Activity> type, View ripple) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()), ripple);
        return next[0];
    }

    /**
     * Each round draws the ripple, moves the looper 50 ms and then tests done; it throws after 15
     * 000 ms of wall time, listing the server's requests.
     */
    private void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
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
        throw new AssertionError("timed out; requests: " + server.requests);
    }
}
