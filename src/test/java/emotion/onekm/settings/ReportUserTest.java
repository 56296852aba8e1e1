/*
 * Reports a user from a profile's menu and checks what the server stores. The test logs in and
 * adds the target member. It taps the menu's report button and takes the intent started for
 * result, then builds the report screen from it. Once the adapter's comment field exists, the test
 * types into it, sends, and waits for a new server report. The report must have the right caller,
 * code, target and comment, and the screen must set result 1.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import onekm.standin.Members;

/** A profile's menu reports the user: the report screen's text reaches the server as a user report (code 11), and the screen answers result 1. */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theReportIsStoredByTheServer() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        Members members = Members.of(steps.server);
        members.getOrAdd("pest_02");

        Intent menu = new Intent(steps.app, BlockingActivity.class); // as UserProfileActivity's siren opens its menu
        menu.putExtra("user_id", "pest_02");
        menu.putExtra("user_name", "pest_02");
        BlockingActivity sheet = Robolectric.buildActivity(BlockingActivity.class, menu).setup().get();
        // The plain report button; the extra button beside it opens the footage form instead.
        sheet.findViewById(R.id.btn_report).performClick();
        ShadowActivity.IntentForResult report = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(PoliceActivity.class.getName(), report.intent.getComponent().getClassName());

        PoliceActivity police = Robolectric.buildActivity(PoliceActivity.class, report.intent).setup().visible().get();
        // commentInput is filled in only once the adapter binds its input row, so typing must wait
        // for it.
        SetSteps.waitFor(() -> police.reportAdapter.commentInput != null, null);
        ((EditText) police.reportAdapter.commentInput).setText("Sends me insults every day");
        // The count taken before sending lets the wait find this report, not earlier ones.
        int before = members.reports.size();
        police.findViewById(R.id.btn_send).performClick();
        SetSteps.waitFor(() -> members.reports.size() > before, null);

        Map<String, String> sent = members.reports.get(members.reports.size() - 1);
        // The sender is resolved through members.caller rather than a userId field.
        assertEquals("tester_01", members.caller(sent).id);
        // The code arrives as the string "11".
        assertEquals("11", sent.get("code"));
        assertEquals("pest_02", sent.get("targetId"));
        assertEquals("Sends me insults every day", sent.get("comment"));
        // The result is set after the server answers, so it is waited for, not asserted at once.
        SetSteps.waitFor(() -> shadowOf(police).getResultCode() == 1, null);
    }
}
