/*
 * Takes one member from visitor to applicant to member to former member of another user's club,
 * and checks the server at each step. The owner's session is kept apart, so the owner's server
 * calls go directly while the app stays logged in as the member. The same club page is used
 * throughout: it is refreshed by calling its pull-to-refresh listener through reflection, then
 * leaves the club through the settings screen it opens. Closing the inactive-club dialog the page
 * is showing must then close the page.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.ClubInvalidDialog;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** B opens A's club, applies through the join button, and once A accepts pulls the page down and leaves it from the club's settings; the inactive-club notice closes the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubJoinLeaveTest {

    /**
     * Created inside the test; `stopTheServer` stops its server.
     */
    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void bAppliesThroughTheJoinButtonAndLeavesThroughTheSettings() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Night+Cyclists");
        // Taken before the member logs in, so the owner can still list and accept applicants
        // through direct server calls.
        String owner = steps.session(OWNER);
        // From here on the app acts as the member.
        steps.logIn(MEMBER);

        ClubDetailActivity club = open(clubId);
        OnScreen.save(club, "club-detail-visitor");
        OnScreen.click(club.commentList.findViewById(R.id.btn_club)); // the header's join button
        // The join button first asks for a choice; the apply option opens the application form
        // dialog.
        steps.clickOnDialog(club.getString(R.string.club_apply));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.tv_answer)).setText("I ride every night");
        // Sends the answer typed into the form's answer field.
        form.findViewById(R.id.tv_ok).performClick();
        // After applying, the page's club info reports member type "C".
        waitFor(() -> "C".equals(club.adapter.clubInfo.memberType));
        // Type "C" lists the applicants; the answer has to reach the server along with the
        // member's id.
        String applicants = steps.post("/club/member/list.do", "clubId=" + clubId + "&type=C&_session=" + owner);
        assertTrue(applicants, applicants.contains(MEMBER) && applicants.contains("I ride every night"));

        // A accepts; B pulls the club page down, now a member there, and leaves it from its settings.
        steps.post("/club/member/insert.do", "clubId=" + clubId + "&userId=" + MEMBER + "&_session=" + owner);
        // The visitor's page is reused, so a refresh rather than a new page has to pick up the
        // acceptance.
        ClubDetailActivity member = club;
        // The listener is a private field, read through reflection so `onRefresh` runs just as a
        // swipe would call it.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the pull, as the layout hands it over
        pull.setAccessible(true);
        // Set to refreshing first, so the wait below can see the page switch it off when its
        // reload ends.
        member.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(member.refreshLayout)).onRefresh();
        // After acceptance the page reports member type "M" and has stopped refreshing.
        waitFor(() -> "M".equals(member.clubInfo.memberType) && !member.refreshLayout.isRefreshing());
        View settings = member.commentList.findViewById(R.id.settingRippleView);
        // The settings button shows only once the page sees a member.
        waitFor(() -> settings.getVisibility() == View.VISIBLE);
        OnScreen.save(member, "club-detail-member");
        OnScreen.click(settings);
        Intent next = shadowOf(member).getNextStartedActivity();
        assertEquals(ClubPushSettingActivity.class.getName(), next.getComponent().getClassName());
        ClubPushSettingActivity push = Robolectric.buildActivity(ClubPushSettingActivity.class, next).setup().visible().get();
        waitFor(() -> push.binding.llLeaveGroup.getVisibility() == View.VISIBLE);
        OnScreen.save(push, "club-push-member");
        OnScreen.click(push.binding.llLeaveGroup);
        // Confirms leaving; the settings screen then closes.
        steps.clickOnDialog(push.getString(R.string.common_ok));
        waitFor(push::isFinishing);
        // The member list now holds the owner but not the member who left.
        String members = steps.post("/club/member/list.do", "clubId=" + clubId + "&type=M&_session=" + owner);
        assertTrue(members, members.contains(OWNER));
        assertFalse(members, members.contains(MEMBER));

        // the page's notice that the club is inactive (no organizer subscription) closes the page
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ClubInvalidDialog && d.isShowing()).findFirst().get();
        OnScreen.save(notice.getWindow().getDecorView(), "club-inactive-notice");
        OnScreen.click(notice.findViewById(R.id.cancel_textview));
        assertTrue(member.isFinishing());
    }

    private ClubDetailActivity open(String clubId) throws InterruptedException {
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(steps.app, ClubDetailActivity.class).putExtra("club_id", clubId)).setup().visible().get();
        // Waits for both the club data and the list header with the join button, since the callers
        // use both.
        waitFor(() -> club.clubInfo != null && club.commentList.findViewById(R.id.btn_club) != null);
        return club;
    }
}
