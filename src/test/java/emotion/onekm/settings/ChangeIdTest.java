/*
 * Sets the system property that marks tester_01 for an id change, then starts the server and signs
 * in through SetSteps. It waits for the app to start ChangeIdActivity, types a new id, presses
 * next and answers the MessageDialog that follows. After the screen finishes, it checks on the
 * server that the new id exists and the old one no longer does.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.translate.ChangeIdActivity;
import onekm.standin.Members;
import unnamed.MessageDialog;

/** A member whose id the server marks for change is sent to the id change after log-in; the new id then holds the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeIdTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        // Cleared before stopping so the mark does not carry into later tests in the same JVM.
        System.clearProperty("onekm.server.changeIds");
        steps.server.stop();
    }

    @Test
    public void theLogInLeadsToTheIdChangeAndTheServerMovesTheAccount() throws Exception {
        // Set before SetSteps starts the server, so the mark is in place from the start.
        System.setProperty("onekm.server.changeIds", "tester_01");
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();

        // opened waits until the app itself starts ChangeIdActivity after the sign-in, and show
        // builds the screen from that intent.
        ChangeIdActivity screen = SetSteps.show(ChangeIdActivity.class, steps.opened(ChangeIdActivity.class, null));
        OnScreen.save(screen, "settings-change-id");
        EditText id = screen.findViewById(R.id.idEditText);
        OnScreen.assertReachable(id);
        id.setText("tester_new");
        OnScreen.click(screen.findViewById(R.id.nextRippleView));
        // The MessageDialog showing is the sign the request was answered.
        SetSteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing(), null);
        SetSteps.confirm();
        SetSteps.waitFor(screen::isFinishing, null);

        Members members = Members.of(steps.server);
        // The account must be found under the new id and no longer under the old one.
        assertNotNull(members.get("tester_new"));
        assertNull(members.get("tester_01"));
    }
}
