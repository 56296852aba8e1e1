/*
 * Sends a purchase inquiry from the settings list and checks the server's copy. The test logs in
 * and opens the inquiry screen from the list. It types a message, sends, and waits for the screen
 * to finish. Exactly one inquiry must be stored, under tester_01. Its content must contain a text
 * from the app's resources and end with the typed message on its own line.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.setting.activity.SettingInquirePayActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import onekm.standin.SettingRoutes;

/** Settings, a purchase inquiry (SettingInquireAdminActivity's form): the typed text reaches the server under my id, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingInquiryTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theTypedInquiryIsStoredByTheServer() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        OnScreen.click(list.findViewById(R.id.tv_inquire_pay));
        SettingInquirePayActivity inquiry = SetSteps.show(SettingInquirePayActivity.class, steps.opened(SettingInquirePayActivity.class, null));
        OnScreen.save(inquiry, "settings-inquiry");
        ((EditText) inquiry.findViewById(R.id.inquireContentEditText)).setText("My points did not arrive");
        OnScreen.click(inquiry.findViewById(R.id.inquireSendButton));
        // The screen finishes after the send, so waiting on that also covers the server storing
        // the inquiry.
        SetSteps.waitFor(inquiry::isFinishing, null);

        SettingRoutes routes = SettingRoutes.of(steps.server);
        // Exactly one inquiry, so the send went out once.
        assertEquals(1, routes.inquiries.size());
        Map<String, String> sent = routes.inquiries.get(0);
        assertEquals("tester_01", sent.get("userId"));
        // The typed text comes after a newline, following whatever the app puts first. The full
        // content is the failure message.
        assertTrue(sent.get("suggestContent"), sent.get("suggestContent").endsWith("\nMy points did not arrive"));
        // The prefix holds a string from the app's resources, read here rather than written out so
        // it follows the resources.
        assertTrue(sent.get("suggestContent").contains(steps.app.getString(R.string.id_shop_renewal_178)));
    }
}
