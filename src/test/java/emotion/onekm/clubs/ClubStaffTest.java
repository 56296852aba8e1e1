/*
 * Sets up a club with one member over HTTP, where MEMBER applies and the owner admits, then logs
 * the app in as the owner and walks from the club's loaded info through the admin settings and the
 * staff screen to the member picker. Picking the member and confirming must finish the picker with
 * RESULT_OK, and the server's member list queried with type=A must then hold MEMBER. Passing that
 * result back to the staff screen must show MEMBER's row, with the owner in the leader row, a
 * last-active time on both rows, and only the release button on MEMBER's row.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;
import emotion.onekm.ui.club.activity.ClubSettingAdminActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** The owner makes a member staff from the admin settings' staff screen; the server holds B as staff and the staff screen lists B, under A as leader. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubStaffTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theOwnerMakesAMemberStaff() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Jazz+Nights");
        // MEMBER applies with its own session and the owner then admits it, so MEMBER is an
        // ordinary member before the staff step.
        steps.post("/club/member/apply.do", "clubId=" + clubId + "&applyAnswer=hi&_session=" + steps.session(MEMBER));
        steps.post("/club/member/insert.do", "clubId=" + clubId + "&userId=" + MEMBER + "&_session=" + steps.session(OWNER));
        steps.logIn(OWNER);

        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(steps.app, ClubDetailActivity.class).putExtra("club_id", clubId)).setup().get();
        // The admin screen is built from this loaded club info, passed as an extra, so the club
        // page only has to load it.
        waitFor(() -> club.clubInfo != null);
        ClubSettingAdminActivity admin = Robolectric.buildActivity(ClubSettingAdminActivity.class,
                new Intent(steps.app, ClubSettingAdminActivity.class).putExtra("club_info", club.clubInfo)).setup().visible().get();
        // The staff entry starts the staff screen with a plain start, which is taken from the
        // admin screen's recorded intents.
        OnScreen.click(admin.binding.tvSetHelper);
        ClubSetSpecialActivity staff = Robolectric.buildActivity(ClubSetSpecialActivity.class,
                shadowOf(admin).getNextStartedActivity()).setup().visible().get();
        staff.addButton.performClick();
        ShadowActivity staffScreen = shadowOf(staff);
        Intent pick = staffScreen.getNextStartedActivity();
        assertEquals(ClubSetSpecialListActivity.class.getName(), pick.getComponent().getClassName());

        ClubSetSpecialListActivity list = Robolectric.buildActivity(ClubSetSpecialListActivity.class, pick).setup().visible().get();
        // The picker is expected to offer exactly one candidate, MEMBER.
        waitFor(() -> list.recyclerView.getChildCount() == 1);
        OnScreen.click(list.recyclerView.getChildAt(0).findViewById(R.id.like_item_con));
        list.okButton.performClick();
        // Confirming the pick shows an androidx AlertDialog, and its positive button sends the
        // choice.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The session is the one the app stored when it logged in as the owner, so the query uses
        // the app's own login rather than a fresh one.
        String held = steps.post("/club/member/list.do", "clubId=" + clubId + "&type=A&_session="
                + SharedPreferenceManager.loadLoginInfo(steps.app).session);
        assertTrue(held, held.contains(MEMBER));

        // The picker was built separately, so its OK result is handed to the staff screen by hand,
        // which makes the staff screen reload its list.
        staffScreen.receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(() -> staff.recyclerView.getChildCount() == 1);
        ArrayList<View> shown = new ArrayList<>();
        staff.recyclerView.findViewsWithText(shown, MEMBER, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // the leader row shows the owner, and each row when its member was last active
        shown.clear();
        staff.findViewById(R.id.rl_leader_con).findViewsWithText(shown, OWNER, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        // Formatting the time label with an empty argument gives only its fixed text; a row's time
        // must be longer, so it must hold an actual time.
        String active = staff.getString(R.string.club_member_list_time, "");
        assertTrue(((TextView) staff.recyclerView.getChildAt(0).findViewById(R.id.tv_time)).getText().length() > active.length());
        assertTrue(((TextView) staff.findViewById(R.id.rl_leader_con).findViewById(R.id.tv_time)).getText().length() > active.length());
        // a staff row shows its release button only
        View row = staff.recyclerView.getChildAt(0);
        OnScreen.save(staff, "club-staff");
        // The release button must be reachable on screen, and the loop below requires each of the
        // other five action buttons to be GONE on the same row.
        OnScreen.assertReachable(row.findViewById(R.id.btn_release));
        for (int other : new int[]{R.id.btn_approve, R.id.btn_approve_new, R.id.btn_clear, R.id.btn_delete, R.id.btn_reject}) {
            assertEquals(View.GONE, row.findViewById(other).getVisibility());
        }
    }
}
