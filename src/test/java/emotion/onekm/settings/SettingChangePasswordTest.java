/*
 * Changes the password through the settings screens and checks both passwords against the server.
 * The test starts logged out. Opening the account row first makes the app offer its log-in, which
 * the test accepts before logging in. It then opens account, then change password, fills the three
 * fields, and sends. It accepts the notice and waits for the form to close. Finally it posts
 * log-ins straight to the server: the new password must yield a session and the old one a password
 * error.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import unnamed.MessageDialog;

/** Settings, account (after the log-in it asks for), change password: the server then takes the new password at log-in, not the old one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingChangePasswordTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        // No logIn here, so the account row first meets the logged-out path.
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        OnScreen.save(list, "settings-list");
        OnScreen.click(list.findViewById(R.id.rl_account_con)); // logged out, the app offers its log-in first
        // Accepts the app's log-in offer, the latest dialog shown.
        SetSteps.confirm();
        // Waits for the log-in screen to be started, passing over any other screens started before
        // it.
        steps.opened(AuthorizeActivity.class, null);
        // logIn builds its own log-in screen and signs in, so the screen started above is not
        // used.
        steps.logIn();
        // Tapped again, now logged in, the same row opens the account screen.
        OnScreen.click(list.findViewById(R.id.rl_account_con));
        SettingAccountActivity account = SetSteps.show(SettingAccountActivity.class, steps.opened(SettingAccountActivity.class, null));
        OnScreen.save(account, "settings-account");
        // The ripple is passed to opened, which touches it and draws it on each poll so its
        // animation hands the tap on.
        SettingChangePasswordActivity form = SetSteps.show(SettingChangePasswordActivity.class,
                steps.opened(SettingChangePasswordActivity.class, account.findViewById(R.id.changePasswordRippleView)));
        ((EditText) form.findViewById(R.id.currentEditText)).setText("secret123!");
        ((EditText) form.findViewById(R.id.newEditText)).setText("fresh456?");
        ((EditText) form.findViewById(R.id.againEditText)).setText("fresh456?");
        OnScreen.click(form.findViewById(R.id.nextRippleView));
        // The notice shows only after the server answers, so the test waits for it.
        SetSteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing(), null);
        SetSteps.confirm(); // the "password changed" notice
        SetSteps.waitFor(form::isFinishing, null);

        // A "session" key in the answer marks a successful log-in.
        assertTrue(logInAnswer("fresh456?").contains("\"session\""));
        // The old password is refused with the LOGIN_PASSWORD code.
        assertTrue(logInAnswer("secret123!").contains("LOGIN_PASSWORD"));
    }

    /** The server's answer to a log-in of tester_01 with password, as the log-in screen sends it. */
    private String logInAnswer(String password) throws Exception {
        // Posts to the server directly, with no app screen involved.
        HttpURLConnection http = (HttpURLConnection) new URL(steps.server.baseUrl() + "/user/login.do").openConnection();
        // Setting output makes HttpURLConnection send a POST.
        http.setDoOutput(true);
        // Only ? and ! are percent-encoded, enough for the two passwords used: "fresh456?" is sent
        // as "fresh456%3F". A password holding &, =, + or % would need full encoding.
        http.getOutputStream().write(("method=onekm&identifier=tester_01&passwd=" + password.replace("?", "%3F").replace("!", "%21")).getBytes(StandardCharsets.UTF_8));
        // getInputStream throws for error statuses, so both checks rely on the server answering
        // success with the result in the body.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
