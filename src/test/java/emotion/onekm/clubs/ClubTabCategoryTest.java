/*
 * Checks the club tab's list pages by opening MainTabActivity on the club tab and reading club
 * names off each page's rows. The first test makes Jazz Nights, owned by a third user and joined
 * by MEMBER, before Quiet Readers, so Today must list the newer Quiet Readers first, while Hot
 * lists the featured entry's text and then Jazz Nights, which has more members; the featured row
 * then opens ClubEventListActivity with two clubs. The second creates a club in category 13 and
 * checks that its Today row shows and opens the club page. page() finds a pager page by its
 * "category" argument, and names() scrolls through it collecting titles.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.ui.club.fragment.ClubListFragment;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** The club tab opens on Today (newest first); its category pager's Hot tab lists the same clubs by member count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubTabCategoryTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
        // Clearing the property keeps the featured entry from carrying over into later tests.
        System.clearProperty("onekm.server.clubFeatured");
    }

    @Test
    public void theHotTabListsTheClubsByMembers() throws Exception {
        // Set before ClubSteps starts the server; its text "Clubs that meet late" is expected as
        // the first title on Hot.
        System.setProperty("onekm.server.clubFeatured", "5:Night owls:Clubs that meet late:1");
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        // A third user owns Jazz Nights, so admitting MEMBER gives it more members than Quiet
        // Readers, which only OWNER is in.
        steps.server.addUser("1003", "secret123!");
        String jazz = steps.club("1003", "Jazz+Nights");
        steps.post("/club/member/apply.do", "clubId=" + jazz + "&applyAnswer=hi&_session=" + steps.session(MEMBER));
        steps.post("/club/member/insert.do", "clubId=" + jazz + "&userId=" + MEMBER + "&_session=" + steps.session("1003"));
        // The short sleep makes Quiet Readers strictly later than Jazz Nights, so newest-first
        // puts it on top.
        Thread.sleep(5);
        steps.club(OWNER, "Quiet+Readers");
        steps.logIn(MEMBER);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, // as the app's onekm://tab links open the club tab
                new Intent(steps.app, MainTabActivity.class).putExtra("strTab", "club")).setup().visible().get();
        // Names are compared as an ordered list; while the page has not been made yet, names()
        // returns an empty list and the wait goes on.
        waitFor(() -> List.of("Quiet Readers", "Jazz Nights").equals(names(page(main, "Today"))));
        assertTrue(steps.server.requests.contains("/club/list/today.do"));

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.subTabLayout);
        ArrayList<View> hot = new ArrayList<>();
        tabs.findViewsWithText(hot, "Hot", View.FIND_VIEWS_WITH_TEXT);
        ((View) hot.get(0).getParent()).performClick();
        waitFor(() -> List.of("Clubs that meet late", "Jazz Nights", "Quiet Readers").equals(names(page(main, "Hot"))));
        assertTrue(steps.server.requests.contains("/club/list/hot.do"));

        // the club event on top of the list opens its clubs
        RecyclerView rows = page(main, "Hot").getView().findViewById(R.id.recyclerView);
        rows.scrollToPosition(1); // below the list's header
        // rl_con2 belongs to the featured row, which only exists once that row has been bound.
        waitFor(() -> rows.findViewById(R.id.rl_con2) != null);
        OnScreen.save(main, "club-tab-hot");
        OnScreen.click(rows.findViewById(R.id.rl_con2));
        Intent[] event = {null};
        // Each call takes the next recorded intent off the queue, so intents for other screens are
        // skipped until one targets the event list.
        waitFor(() -> (event[0] = shadowOf(main).getNextStartedActivity()) != null
                && ClubEventListActivity.class.getName().equals(event[0].getComponent().getClassName()));
        ClubEventListActivity clubs = Robolectric.buildActivity(ClubEventListActivity.class, event[0]).setup().visible().get();
        RecyclerView listed = clubs.findViewById(R.id.recyclerView);
        // The event list must show two clubs.
        waitFor(() -> listed.getChildCount() == 2);
        assertTrue(steps.server.requests.contains("/club/list/featured.do"));
        OnScreen.save(clubs, "club-event-list");
    }

    @Test
    public void aClubOfACategoryWithNoIconIsListedAndOpens() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        // Made directly with categoryId=13 instead of ClubSteps.club's fixed category 1.
        steps.result("/club/create.do", "name=Kite+Makers&categoryId=13&memberLimit=20&description=Our+club&_session=" + steps.session(OWNER));
        steps.logIn(MEMBER);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(steps.app, MainTabActivity.class).putExtra("strTab", "club")).setup().visible().get();
        waitFor(() -> List.of("Kite Makers").equals(names(page(main, "Today"))));
        RecyclerView rows = page(main, "Today").getView().findViewById(R.id.recyclerView);
        // Clicking the row's image is what opens the club.
        OnScreen.click(rows.findViewById(R.id.grid_item_image));
        Intent[] opened = {null};
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null
                && ClubDetailActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class, opened[0]).setup().visible().get();
        // The club page counts as opened once its info has loaded and the write row is bound.
        waitFor(() -> club.clubInfo != null && club.commentList.findViewById(R.id.rl_say_write) != null);
        OnScreen.save(club, "club-page-no-icon");
    }

    /** The club tab's page of category, once the pager made it. */
    private static ClubListFragment page(MainTabActivity main, String category) {
        // The pager's pages are child fragments of the club tab's fragment, so each top-level
        // fragment's children are searched.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof ClubListFragment && category.equals(page.getArguments().getString("category"))) {
                    return (ClubListFragment) page;
                }
            }
        }
        // Returning null while the pager has not made the page lets names() treat it as an empty
        // list.
        return null;
    }

    /** The club names the page's rows show, top down, scrolling to each row in turn. */
    private static List<String> names(ClubListFragment page) {
        // A LinkedHashSet keeps first-seen order and drops titles seen again; for example,
        // scrolling to row 0 and then to row 1 can show both rows both times, yet each name is
        // kept once.
        Set<String> names = new LinkedHashSet<>();
        // A missing page or a page without a view yields no rows, so the result is an empty list.
        RecyclerView rows = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
        for (int i = 0; rows != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // Idling after each scroll lets the list bind the rows that have just come into view
            // before they are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView title = rows.getChildAt(j).findViewById(R.id.tv_title);
                // Rows without a title, such as a header, add nothing.
                if (title != null && title.getText().length() > 0) {
                    names.add(title.getText().toString());
                }
            }
        }
        return new ArrayList<>(names);
    }
}
