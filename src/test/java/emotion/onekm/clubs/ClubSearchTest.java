/*
 * Checks the club search screen against the local server. Two clubs are created by different
 * users, a search for "runner" must start the result screen, and that screen must list Riverside
 * Runners and nothing else. Tapping a category row must then start the same result screen carrying
 * that category's id. The category list is set through the onekm.server.clubCategories property
 * before ClubSteps starts the server.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import emotion.onekm.ui.club.activity.ClubSearchActivity;
import emotion.onekm.ui.club.activity.ClubSearchListActivity;
import emotion.onekm.R;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** A word typed on the club search screen lists the clubs whose names hold it, and no other. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubSearchTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
        // Clearing the property keeps this category list from carrying over into later tests.
        System.clearProperty("onekm.server.clubCategories");
    }

    @Test
    public void theSearchListsTheMatchingClubOnly() throws Exception {
        // "1:Sports" is set before ClubSteps is built, and "1" is the id the category's intent
        // must carry at the end; ClubSteps.club also creates every club with categoryId=1.
        System.setProperty("onekm.server.clubCategories", "1:Sports");
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        steps.club(OWNER, "Riverside+Runners");
        steps.club(MEMBER, "Board+Game+Night");
        steps.logIn(MEMBER);

        ClubSearchActivity search = Robolectric.buildActivity(ClubSearchActivity.class,
                new Intent(steps.app, ClubSearchActivity.class)).setup().visible().get();
        // The lower-case fragment "runner" must still find "Riverside Runners", so the search must
        // match part of a name regardless of case.
        search.binding.editSearch.setText("runner");
        search.binding.ivSearch.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ClubSearchListActivity.class.getName(), next.getComponent().getClassName());

        ClubSearchListActivity list = Robolectric.buildActivity(ClubSearchListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerView.getChildCount() > 0);
        // The wait ends once any row exists; requiring exactly one then shuts out Board Game
        // Night.
        assertEquals(1, list.recyclerView.getChildCount());
        ArrayList<View> shown = new ArrayList<>();
        list.recyclerView.findViewsWithText(shown, "Riverside Runners", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // a finger on a category opens its clubs
        waitFor(() -> search.binding.recyclerView.findViewById(R.id.category_item_con) != null);
        OnScreen.save(search, "club-search");
        OnScreen.click(search.binding.recyclerView.findViewById(R.id.category_item_con));
        Intent category = shadowOf(search).getNextStartedActivity();
        assertEquals(ClubSearchListActivity.class.getName(), category.getComponent().getClassName());
        // The category id travels as a string extra.
        assertEquals("1", category.getStringExtra("search_category"));
    }
}
