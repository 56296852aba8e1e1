package emotion.onekm.settings;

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

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Settings, account, change password: the server then takes the new password at log-in, not the old one. */
@RunWith(RobolectricTestRunner.class)
public class SettingChangePasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = Robolectric.buildActivity(SettingMainListActivity.class, new Intent(app, SettingMainListActivity.class)).setup().get();
        list.findViewById(R.id.rl_account_con).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class, opened(SettingAccountActivity.class, null)).setup().get();
        View change = account.findViewById(R.id.changePasswordRippleView);
        SettingChangePasswordActivity form = Robolectric.buildActivity(SettingChangePasswordActivity.class, opened(SettingChangePasswordActivity.class, change)).setup().get();
        ((EditText) form.findViewById(R.id.currentEditText)).setText("secret123!");
        ((EditText) form.findViewById(R.id.newEditText)).setText("fresh456?");
        ((EditText) form.findViewById(R.id.againEditText)).setText("fresh456?");
        form.findViewById(R.id.nextRippleView).performClick();
        waitFor(form::isFinishing, null);

        assertTrue(server.requests.contains("/user/change/password.do"));
        assertTrue(logInAnswer("fresh456?").contains("\"session\""));
        assertTrue(logInAnswer("secret123!").contains("LOGIN_PASSWORD"));
    }

    /** The server's answer to a log-in of tester_01 with password, as the log-in screen sends it. */
    private String logInAnswer(String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/user/login.do").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("method=onekm&identifier=tester_01&passwd=" + password.replace("?", "%3F").replace("!", "%21")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps ripple, if given; the intent that opens screen, once the app starts it (the screens started before it are passed over). */
    private Intent opened(Class<?> screen, View ripple) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        if (ripple != null) {
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()), ripple);
        return next[0];
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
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
