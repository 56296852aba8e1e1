/*
 * Signs tester_01 in, then walks settings, account, account exit and drop-reason screens. Each
 * next screen is built from the intent the previous one started, which opened waits for. It picks
 * a reason, types a free-text reason, confirms the dialog and waits for the app to restart at
 * SplashActivity. The checks then cover the screen finishing, the saved login being cleared, the
 * last report the server kept, and a fresh log-in answer carrying LOGIN_ID. Some steps use
 * performClick, while accountRippleView gets real touch events, and waitFor draws it each round so
 * its animation can pass the tap on.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Settings, account, leave the service with a drop reason: the server keeps the reason and the account logs in no more. */
@RunWith(RobolectricTestRunner.class)
public class DropAccountTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void leavingWithAReasonRemovesTheAccount() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        // Null because there is no ripple to draw while waiting for the sign-in.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = Robolectric.buildActivity(SettingMainListActivity.class, new Intent(app, SettingMainListActivity.class)).setup().get();
        // performClick already starts the next screen, so opened below is given no ripple to tap.
        list.findViewById(R.id.rl_account_con).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class, opened(SettingAccountActivity.class, null)).setup().get();
        // This ripple is tapped with touch events and drawn while waiting rather than clicked.
        View exit = account.findViewById(R.id.accountRippleView);
        SettingAccountExitActivity exitScreen = Robolectric.buildActivity(SettingAccountExitActivity.class, opened(SettingAccountExitActivity.class, exit)).setup().get();
        exitScreen.findViewById(R.id.signDropRippleView).performClick();
        DropReasonActivity reasons = Robolectric.buildActivity(DropReasonActivity.class, opened(DropReasonActivity.class, null)).setup().get();
        reasons.findViewById(R.id.reason2RippleView).performClick();
        ((EditText) reasons.findViewById(R.id.etcReasonEditText)).setText("Too few people nearby");
        reasons.findViewById(R.id.signDropRippleView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Passes over any screens started before SplashActivity and waits for it; a time-out
        // throws.
        opened(SplashActivity.class, null); // the app starts again, logged out
        assertTrue(reasons.isFinishing());
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // The last report on the server is taken as this drop.
        Map<String, String> left = Members.of(server).reports.get(Members.of(server).reports.size() - 1);
        assertEquals("tester_01", left.get("userId"));
        // The reason type exactly as the server recorded it after reason 2 was chosen.
        assertEquals("0|2", left.get("reasonType"));
        assertEquals("Too few people nearby", left.get("reason"));
        // The test takes LOGIN_ID in the answer as the sign the old log-in is refused.
        assertTrue(logInAnswer().contains("LOGIN_ID"));
    }

    /** The server's answer to a log-in of tester_01 with the old password, as the log-in screen sends it. */
    private String logInAnswer() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/user/login.do").openConnection();
        http.setDoOutput(true);
        // %21 is the URL-encoded '!' of the password.
        http.getOutputStream().write("method=onekm&identifier=tester_01&passwd=secret123%21".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps ripple, if given; the intent that opens screen, once the app starts it (the screens started before it are passed over). */
    private Intent opened(Class<?> screen, View ripple) throws InterruptedException {
        // Both events share this down time; the up event is stamped 50 ms later.
        long now = SystemClock.uptimeMillis();
        if (ripple != null) {
            // (5, 5) is in the view's own coordinates, near its top-left corner.
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] next = {null};
        // Each poll pops one started intent and drops any that is not the wanted screen, so that
        // screen must be started after the ones before it.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()), ripple);
        return next[0];
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // Made once per wait and reused; each side is at least 1 because createBitmap rejects zero
        // sizes.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (ripple != null) {
                // Drawing each round lets the ripple's animation advance so its delayed click can
                // run.
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        // Reached only after 15 s of wall clock without the condition holding.
        throw new AssertionError("timed out");
    }
}
