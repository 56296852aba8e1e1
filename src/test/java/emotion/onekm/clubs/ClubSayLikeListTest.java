/*
 * Checks that a post's writer can open the list of users who liked it. The member is accepted, the
 * owner writes a post, and the member likes it, all through direct server calls; the owner then
 * opens the post's read screen. The test lays out each list by hand and waits until the likers
 * button appears, clicks it, then checks the like list holds exactly the member. The read screen's
 * intent must carry the post id as `say_id`.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.MEMBER;
import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubSayLikeListActivity;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** The writer of a club post, on its read screen, opens the list of who liked it and sees the member who did. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubSayLikeListTest {

    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theLikeListShowsTheMemberWhoLikedThePost() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Night+Runners");
        // Both sessions are fetched up front, so the owner and member can make server calls before
        // the app logs in.
        String owner = steps.session(OWNER);
        String member = steps.session(MEMBER);
        steps.post("/club/member/apply.do", "clubId=" + clubId + "&applyAnswer=hi&_session=" + member);
        steps.post("/club/member/insert.do", "clubId=" + clubId + "&userId=" + MEMBER + "&_session=" + owner);
        // The post is written as the owner; its id comes from `sayInfo.id` in the response.
        String sayId = steps.result("/club/say/write.do", "clubId=" + clubId + "&message=Ten+km+at+dawn&_session=" + owner)
                .getAsJsonObject("sayInfo").get("id").getAsString();
        // One like, from the member, so the list should have exactly one row.
        steps.post("/club/say/like.do", "sayId=" + sayId + "&mode=like&_session=" + member);
        // Logged in as the writer, who is the one the read screen offers the liker list.
        steps.logIn(OWNER);

        ClubSayReadActivity read = Robolectric.buildActivity(ClubSayReadActivity.class, new Intent(steps.app, ClubSayReadActivity.class)
                .putExtra("club_say_id", sayId).putExtra("club_id", clubId)).setup().visible().get();
        RecyclerView list = read.binding.recyclerView;
        waitFor(() -> { // the screen's list, laid out as it is shown
            // An exact 1080 by 1920 measure and layout makes the list create its rows; it is
            // redone each poll because rows appear after the data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View likers = list.findViewById(R.id.rl_btn_like_user);
            return likers != null && likers.getVisibility() == View.VISIBLE;
        });
        OnScreen.save(read, "club-say-likers");
        OnScreen.click(list.findViewById(R.id.rl_btn_like_user));
        Intent next = shadowOf(read).getNextStartedActivity();
        assertEquals(ClubSayLikeListActivity.class.getName(), next.getComponent().getClassName());
        // The like screen is told which post through the `say_id` extra.
        assertEquals(sayId, next.getStringExtra("say_id"));

        // Built without `visible()`, so this list is also measured and laid out by hand below.
        ClubSayLikeListActivity likes = Robolectric.buildActivity(ClubSayLikeListActivity.class, next).setup().get();
        RecyclerView rows = likes.binding.recyclerView;
        waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // Waits for one row with its name view bound.
            return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_name) != null;
        });
        assertEquals(MEMBER, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The adapter holds one item as well, so no likers sit beyond the visible rows.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
