/*
 * Uses SetSteps to start a server and sign tester_01 in, then opens AdditionalEmailActivity
 * directly with back_sign_out set. It types an address, presses next and accepts the confirmation
 * dialog. It waits until the server's record for the member holds the address, then for a second
 * dialog, whose OK must close the screen.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import emotion.onekm.R;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import onekm.standin.Members;

/** The additional e-mail step: the address typed and confirmed reaches the server, which keeps it, and OK on the answer closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalEmailTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theEmailIsStoredByTheServer() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        // Polled below, so the test relies on the server updating this same member object.
        Members.Member me = Members.of(steps.server).get("tester_01");

        Intent intent = new Intent(steps.app, AdditionalEmailActivity.class); // as AuthorizeApiManager.registerEmail opens it
        intent.putExtra("back_sign_out", true);
        AdditionalEmailActivity screen = Robolectric.buildActivity(AdditionalEmailActivity.class, intent).setup().visible().get();
        ((EditText) screen.findViewById(R.id.emailEditText)).setText("tester@example.com");
        screen.findViewById(R.id.nextRippleView).performClick();
        // The confirmation is an androidx AlertDialog while the final answer is a framework one;
        // the casts follow that.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog(); // AlertDialogBuilder2's
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Null because no ripple needs drawing while waiting.
        SetSteps.waitFor(() -> "tester@example.com".equals(me.email), null);

        // Waits for a dialog other than the confirmation that is also showing.
        SetSteps.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SetSteps.waitFor(screen::isFinishing, null);
        assertTrue(screen.isFinishing());
    }
}
