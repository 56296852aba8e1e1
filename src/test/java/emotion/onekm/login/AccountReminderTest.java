/*
 * Covers two log-in scenarios against the in-process server: a password the server flags for a
 * change, and an upgraded member whose e-mail needs verifying. Each test logs in through
 * AuthorizeApiManager without typing anything, builds the main tabs and waits for the first
 * AlertDialog that is showing. It then presses the dialog's positive button and checks which
 * activity the tabs start. @Before starts the server, sets the app's server and a fixed device id,
 * and @After stops the server.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.MainTabActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.EmailVerificationActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/**
 * After a log-in the main tabs ask the server whether the password must change (MultiTypeCallback2
 * kind 22): if so they offer the password change, else a member whose e-mail needs verifying is
 * offered the e-mail verification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void serve() throws Exception {
        server = StartRun.serve(app);
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aWeakPasswordIsOfferedThePasswordChange() throws Exception {
        // The short password is what makes the server ask for a change here; the other test logs
        // in the same way with "secret123!" and gets the e-mail reminder instead.
        server.addUser("tester_01", "abc");
        MainTabActivity main = logInAndOpenTheTabs("tester_01", "abc");
        AlertDialog dialog = waitForDialog();
        // requests holds the paths the server received, which shows the dialog followed the
        // password check.
        assertTrue(server.requests.contains("/user/check/passwordUpdate.do"));
        OnScreen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SettingChangePasswordActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void anUnverifiedEmailIsOfferedTheVerificationScreen() throws Exception {
        server.addUser("tester_02", "secret123!");
        Members.Member me = Members.of(server).getOrAdd("tester_02");
        // All three fields are needed for the e-mail reminder described in the class comment.
        me.upgraded = true;
        me.email = "tester_02@example.com";
        me.emailVerificationRequired = true;
        // the reminder shows once a day: the test's clock starts on the day of time 0, not checked yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        MainTabActivity main = logInAndOpenTheTabs("tester_02", "secret123!");
        AlertDialog dialog = waitForDialog();
        OnScreen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The verification screen is built from the started intent so that its view can be saved
        // and checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class, next).setup().get();
        OnScreen.save(screen, "EmailVerification");
        // The next button has to pass OnScreen's reachability check on the built screen.
        OnScreen.assertReachable(screen.findViewById(emotion.onekm.R.id.nextTextView));
    }

    /**
     * Calls the log-in API directly, with the log-in activity only as its host. onFailure is
     * ignored and waitFor returns silently on timeout, so a refused log-in shows up as the
     * assertTrue failing.
     */
    private MainTabActivity logInAndOpenTheTabs(String id, String password) throws Exception {
        boolean[] in = {false};
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        AuthorizeApiManager.idSignIn(logIn, id, password, "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        assertTrue(in[0]);
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /**
     * Fails when nothing was started; otherwise returns the started activity's class name. Reading
     * the intent takes it off Robolectric's queue.
     */
    private String nextScreen(MainTabActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    /**
     * Rescans every shown dialog each round and keeps the last AlertDialog in that list that is
     * still showing, so a later dialog wins over an earlier one.
     */
    private static AlertDialog waitForDialog() throws InterruptedException {
        AlertDialog[] shown = {null};
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        });
        assertNotNull("no dialog shown", shown[0]);
        return shown[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike the other tests' helpers, this one returns without throwing on timeout, and
        // callers assert afterwards; the condition is checked before idling, so one that is
        // already true costs no looper time.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
