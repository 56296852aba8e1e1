package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import onekm.standin.ClubRoutes;
import unnamed.InviteListFragment;
import org.robolectric.annotation.GraphicsMode;

/** The owner picks a user on the club's invite list and sends the invitation after confirming; the server holds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp") // room for the list's header and its first row
public class ClubInviteTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theOwnerInvitesAUser() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Jazz+Nights");
        steps.post("/club/list/new.do", "_session=" + steps.session(MEMBER)); // B has used the clubs
        steps.logIn(OWNER);

        // as the club page's invite button opens it
        ClubInviteSelectActivity select = Robolectric.buildActivity(ClubInviteSelectActivity.class,
                new Intent(steps.app, ClubInviteSelectActivity.class).putExtra("club_id", clubId)).setup().visible().get();
        RecyclerView rows = ((InviteListFragment) select.getSupportFragmentManager().getFragments().get(0)).recyclerView.getRecyclerView();
        waitFor(() -> { rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); return select.findViewById(R.id.inviteListRippleView) != null; });
        select.findViewById(R.id.inviteListRippleView).performClick();
        assertEquals(1, select.totalCount());
        OnScreen.save(select, "club-invite-select");
        OnScreen.assertReachable(select.findViewById(R.id.nearTypeTextView)); // the filter bar
        OnScreen.click(select.findViewById(R.id.nextRippleView));
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ClubInviteSendActivity.class.getName(), next.getComponent().getClassName());

        ClubInviteSendActivity send = Robolectric.buildActivity(ClubInviteSendActivity.class, next).setup().visible().get();
        send.binding.inviteMessageEditText.setText("Come and play with us");
        waitFor(() -> steps.server.requests.contains("/store/point/status.do"));
        OnScreen.save(send, "club-invite-send");
        OnScreen.click(send.binding.confirmRippleView); // asks first, with the points it costs
        steps.clickOnDialog(send.getString(R.string.common_ok));
        waitFor(send::isFinishing);
        assertEquals(Set.of(Long.parseLong(clubId)), ClubRoutes.of(steps.server).invitationsOf(MEMBER));
        assertTrue(ClubRoutes.of(steps.server).invitationsOf(OWNER).isEmpty());
    }
}
