/*
 * Lists a member's clubs through the My clubs screen, once for a user with clubs and once for a
 * user with none. Three clubs with three owners are made through the server; the member owns one
 * and is accepted into another. The screen for the member must show exactly those two, each once,
 * and hide both the empty notice and the new-club button. A fresh user with no club then gets the
 * empty notice and the button to make a club.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import emotion.onekm.ui.club.activity.ClubMyListActivity;
import emotion.onekm.R;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** My clubs lists the club B owns and the club B was accepted into, not a third; B, owning one, is offered no new club. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubMyListTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void myClubsListsTheClubsIBelongTo() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        // A third user, owning the club that must not appear in the member's list.
        steps.server.addUser("1003", "secret123!");
        // The owner's club, the one the member will join.
        String joined = steps.club(OWNER, "Night+Cyclists");
        steps.club(MEMBER, "Board+Game+Night");
        steps.club("1003", "Stamp+Collectors");
        // Applies as the member, then the owner accepts, so the member belongs to `joined`.
        steps.post("/club/member/apply.do", "clubId=" + joined + "&applyAnswer=hi&_session=" + steps.session(MEMBER));
        steps.post("/club/member/insert.do", "clubId=" + joined + "&userId=" + MEMBER + "&_session=" + steps.session(OWNER));
        steps.logIn(MEMBER);

        ClubMyListActivity mine = Robolectric.buildActivity(ClubMyListActivity.class,
                new Intent(steps.app, ClubMyListActivity.class)).setup().visible().get();
        // Waits for both the rows and `clubCheckInfo`, which is set by a request separate from the
        // list.
        waitFor(() -> mine.binding.recyclerView.getChildCount() > 0 && mine.clubCheckInfo != null);
        // Two rows: the member's own club and the joined one; the third user's club is left out.
        assertEquals(2, mine.binding.recyclerView.getChildCount());
        // Names had '+' in the form data, which decodes to spaces, so the rows show them with
        // spaces.
        for (String name : new String[]{"Night Cyclists", "Board Game Night"}) {
            ArrayList<View> shown = new ArrayList<>();
            mine.binding.recyclerView.findViewsWithText(shown, name, View.FIND_VIEWS_WITH_TEXT);
            // Exactly one view per name, so no club is listed twice.
            assertEquals(name, 1, shown.size());
        }
        assertEquals(View.GONE, mine.binding.emptyLayout.getVisibility());
        // Hidden because the member already owns a club.
        assertEquals(View.GONE, mine.binding.newClubLayout.getVisibility());
        OnScreen.save(mine, "club-my-list");

        // a user in no club: the empty notice, and the button to open one
        steps.server.addUser("1004", "secret123!");
        // A user with no clubs, logged in so the next screen loads that user's list.
        steps.logIn("1004");
        ClubMyListActivity none = Robolectric.buildActivity(ClubMyListActivity.class,
                new Intent(steps.app, ClubMyListActivity.class)).setup().visible().get();
        waitFor(() -> none.binding.emptyLayout.getVisibility() == View.VISIBLE && none.binding.newClubLayout.getVisibility() == View.VISIBLE);
        OnScreen.save(none, "club-my-list-empty");
        OnScreen.assertReachable(none.binding.newTextView);
        assertEquals(none.getString(R.string.club_add_title), none.binding.newTextView.getText().toString());
    }
}
