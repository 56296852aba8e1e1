/*
 * A member reports a club and the test checks the server records the report. The member is applied
 * and accepted through direct server calls, then the member's settings screen is opened with the
 * extras the club page would send. The report row opens the report screen, where the answer is
 * typed and sent. Two OK clicks follow, one to confirm and one to dismiss the received notice, and
 * the screen closes; the server must then hold exactly one report with the member's id and text.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import emotion.onekm.R;
import unnamed.MessageDialog;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import onekm.standin.ClubRoutes;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** A member reports the club from its settings' report row; the server stores the report and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubReportTest {

    /**
     * Created inside the test; `stopTheServer` stops its server.
     */
    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theReportReachesTheServer() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Loud+Parties");
        // Applies as the member, then the owner accepts, so the reporter is a member of the club.
        steps.post("/club/member/apply.do", "clubId=" + clubId + "&applyAnswer=hi&_session=" + steps.session(MEMBER));
        steps.post("/club/member/insert.do", "clubId=" + clubId + "&userId=" + MEMBER + "&_session=" + steps.session(OWNER));
        steps.logIn(MEMBER);

        // the member's settings, as the club page's settings button opens them
        ClubPushSettingActivity settings = Robolectric.buildActivity(ClubPushSettingActivity.class,
                new Intent(steps.app, ClubPushSettingActivity.class).putExtra("club_id", clubId)
                        .putExtra("club_name", "Loud Parties").putExtra("club_owner", false)).setup().visible().get();
        // The report row becomes visible only after the settings screen has loaded.
        waitFor(() -> settings.binding.llReportGroup.getVisibility() == View.VISIBLE);
        OnScreen.click(settings.binding.llReportGroup);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ClubPoliceActivity.class.getName(), next.getComponent().getClassName());

        ClubPoliceActivity report = Robolectric.buildActivity(ClubPoliceActivity.class, next).setup().visible().get();
        // The answer field sits inside a list row, so it exists only once the list has bound its
        // rows.
        waitFor(() -> report.binding.recyclerView.findViewById(R.id.edit_answer) != null);
        ((EditText) report.binding.recyclerView.findViewById(R.id.edit_answer)).setText("Spam posts every day");
        OnScreen.save(report, "club-report");
        OnScreen.click(report.binding.btnSend);
        // The first OK confirms sending the report.
        steps.clickOnDialog(report.getString(R.string.common_ok));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog); // the report is received
        // The second OK closes the notice that the report arrived, after which the screen
        // finishes.
        steps.clickOnDialog(report.getString(R.string.common_ok));
        waitFor(report::isFinishing);
        List<String> reports = ClubRoutes.of(steps.server).reports(clubId);
        assertEquals(1, reports.size());
        // Compared exactly: the member's id, a colon and space, the answer, then one trailing
        // space.
        assertEquals(MEMBER + ": Spam posts every day ", reports.get(0));
    }
}
