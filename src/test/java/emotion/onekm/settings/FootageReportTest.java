/*
 * Drives a footage report from a profile's menu to the server and back. The test logs in, adds the
 * member to report, and seeds the remote config with one dial code. It then taps the menu's extra
 * report button and takes the intent started for result. It builds the report screen from that
 * intent, fills and sends the form, and waits for a new entry in the server's report list. After
 * checking each field, it accepts the answer dialog and expects the screen to finish with result
 * 1.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.FootageReportActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import onekm.standin.Members;

/** A profile's menu opens the footage report: the filled form reaches /footage/report.do, the server keeps it, and OK on the answer closes the screen with result 1. */
@RunWith(RobolectricTestRunner.class)
public class FootageReportTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theReportIsStoredByTheServer() throws Exception {
        // Builds the server and the app's server settings before any screen opens.
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        Members members = Members.of(steps.server);
        // The target must exist on the server for the report to name a known member.
        members.getOrAdd("pest_02");
        // The dial codes come from the remote config, as the app's console serves them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("country_dial_code",
                "{\"items\":[{\"name\":\"Korea\",\"dial_code\":\"+82\",\"code\":\"KR\"}]}"));

        // The extras name the member the menu acts on, and the report carries that member as
        // targetId.
        Intent menu = new Intent(steps.app, BlockingActivity.class); // as UserProfileActivity's siren opens its menu
        menu.putExtra("user_id", "pest_02");
        menu.putExtra("user_name", "pest_02");
        BlockingActivity sheet = Robolectric.buildActivity(BlockingActivity.class, menu).setup().get();
        sheet.findViewById(R.id.btn_report_extra).performClick();
        // The menu starts the report for result, which is why the result code can be checked on
        // the report screen later.
        ShadowActivity.IntentForResult opened = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(FootageReportActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Built from the menu's own intent, so the report screen receives the target extras the
        // menu set.
        FootageReportActivity report = Robolectric.buildActivity(FootageReportActivity.class, opened.intent).setup().visible().get();
        ((EditText) report.findViewById(R.id.name_textinputedittext)).setText("Kim Tester");
        ((EditText) report.findViewById(R.id.phonenumber_textinputedittext)).setText("10-1234-5678");
        ((EditText) report.findViewById(R.id.email_textinputedittext)).setText("tester@example.com");
        ((EditText) report.findViewById(R.id.reason_edittext)).setText("A video of me posted without consent");
        report.findViewById(R.id.second_radiobutton).performClick();
        report.findViewById(R.id.terms_radiobutton).performClick();
        // The report count taken before sending lets the wait detect this report rather than older
        // ones.
        int before = members.reports.size();
        report.findViewById(R.id.report_button).performClick();
        // The send is answered asynchronously, so the test polls the looper until the server has
        // stored it.
        SetSteps.waitFor(() -> members.reports.size() > before, null);

        // The newest report is the last in the list.
        Map<String, String> sent = members.reports.get(members.reports.size() - 1);
        // userId is the logged-in account, not any value typed into the form.
        assertEquals("tester_01", sent.get("userId"));
        assertEquals("pest_02", sent.get("targetId"));
        assertEquals("Kim Tester", sent.get("name"));
        // The phone joins the seeded dial code without its plus sign to the typed number with a
        // hyphen: "+82" and "10-1234-5678" give "82-10-1234-5678".
        assertEquals("82-10-1234-5678", sent.get("phone"));
        assertEquals("tester@example.com", sent.get("email"));
        assertEquals("A video of me posted without consent", sent.get("msg"));

        // The answer dialog appears only after the server replies, so the test waits for it to be
        // showing before tapping its OK.
        SetSteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SetSteps.waitFor(report::isFinishing, null);
        // The result code is the value the menu activity would receive.
        assertEquals(1, shadowOf(report).getResultCode());
        assertTrue(report.isFinishing());
    }
}
