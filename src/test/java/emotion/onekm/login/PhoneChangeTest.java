/*
 * Logs a user in through AuthorizeApiManager.idSignIn, then changes the phone number from the
 * account settings. It walks the SMS number screen and the code screen, reading the code from the
 * server's record of sent messages. It checks that the number has changed in three places: at the
 * server, in the stored LoginInfo, and on the account screen after it resumes. Each started screen
 * is caught as an intent and built by hand. waitFor pumps the main looper, draws a ripple when
 * given, and polls for up to 15 s, naming the server's requests if it times out.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in, changes the phone number from the settings' account page with the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneChangeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theNewNumberIsStoredAndTheScreensCloseBackToTheAccount() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        // Stored with the country code in front and without the leading 0; the log-in is expected
        // to copy this value into the device's LoginInfo.
        Members.of(server).getOrAdd("tester_01").phone = "821011112222";
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-element array, so the listener can set it and waitFor's lambda can read it; a
        // failed log-in ends in the timeout.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0], null);
        assertEquals("821011112222", SharedPreferenceManager.loadLoginInfo(app).phoneNumber);

        // Kept as a controller, so the account screen can be paused and resumed at the end.
        ActivityController<SettingAccountActivity> accountScreen = Robolectric.buildActivity(SettingAccountActivity.class,
                new Intent(app, SettingAccountActivity.class)).setup();
        View change = accountScreen.get().findViewById(R.id.changePhoneNumberRippleView);
        long now = SystemClock.uptimeMillis();
        change.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        change.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity sms = open(AuthorizeSmsActivity.class, change).get();
        Spinner country = sms.findViewById(R.id.countrySpinner);
        // Selects each item ending in "+82"; the loop runs to the end, so if several match the
        // last one wins, and if none match the spinner keeps its default.
        for (int i = 0; i < country.getCount(); i++) {
            if (country.getItemAtPosition(i).toString().endsWith("+82")) {
                country.setSelection(i);
            }
        }
        // Runs the work the selection posted to the main looper before the number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sms.findViewById(R.id.phoneNumberEditText)).setText("01099998888");
        sms.findViewById(R.id.nextRippleView).performClick();
        Intent codeIntent = waitForIntent(InputSmsCodeActivity.class, null);
        Activity code = Robolectric.buildActivity(InputSmsCodeActivity.class, codeIntent).setup().get();
        // smsSent is keyed by the SmsLogId the code screen was started with, and index 1 is the
        // code typed back in.
        String[] sent = Members.of(server).smsSent.get(code.getIntent().getStringExtra("SmsLogId"));
        ((EditText) code.findViewById(R.id.codeEditText)).setText(sent[1]);
        code.findViewById(R.id.nextRippleView).performClick();
        waitFor(code::isFinishing, null);

        // 01099998888 under +82 becomes 821099998888: the leading 0 is dropped and 82 is put in
        // front.
        assertEquals("821099998888", Members.of(server).getOrAdd("tester_01").phone);
        // the code screen's answer goes back to the number screen that started it
        shadowOf(sms).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue("the number screen stays open", sms.isFinishing());
        assertFalse(accountScreen.get().isFinishing());
        assertEquals("821099998888", SharedPreferenceManager.loadLoginInfo(app).phoneNumber);
        // The label is checked only after pause and resume, so it must show the new number once
        // the screen has resumed.
        accountScreen.pause().resume();
        assertEquals("821099998888", ((TextView) accountScreen.get().findViewById(R.id.phoneNumberLayout)).getText().toString());
    }

    /**
     * Waits for type to be started and returns it set up, as a controller so that callers can
     * drive its lifecycle.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, View ripple) throws InterruptedException {
        return Robolectric.buildActivity(type, waitForIntent(type, ripple)).setup();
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
     * 000 ms of wall time, listing the paths the server saw.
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
