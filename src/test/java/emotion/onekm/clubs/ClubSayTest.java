/*
 * Drives the club post screens against the local server that ClubSteps starts, building each
 * activity from the intent its predecessor recorded. The first test follows a post from the club
 * page's write row through writing, reading, commenting, liking and deleting, checking both the
 * screens and what the server answers afterwards. The second seeds a post and a comment with
 * reserved URL characters over HTTP, then checks the translation link that the comment's menu
 * starts. The third edits a two-photo post, removes one photo, and checks that the new text
 * survives on screen and on the server.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** A member writes a post from the club's page, opens it from the page's list, comments on it and likes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubSayTest {

    /**
     * Each test must assign this first, because stopTheServer reads it to stop that test's server.
     */
    private ClubSteps steps;

    @After
    public void stopTheServer() {
        // Stops the server started in the ClubSteps constructor, so the next test's ClubSteps
        // starts its own with only the users and clubs that test creates.
        steps.server.stop();
    }

    @Test
    public void aPostWrittenOnTheClubPageIsCommentedAndLiked() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        // club() gets OWNER a session on the server over HTTP and creates the club there; the name
        // is form-encoded, so "+" reaches the server as a space.
        String clubId = steps.club(OWNER, "Chess+Corner");
        // Logs the app itself in as OWNER, so the screens' own requests carry a session, separate
        // from the one club() used.
        steps.logIn(OWNER);
        // setup() runs the activity through create, start and resume; visible() attaches its
        // window so its views can be found and clicked.
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(steps.app, ClubDetailActivity.class).putExtra("club_id", clubId)).setup().visible().get();
        // The club info and the write row only appear after the server answers, so the looper is
        // idled until both exist.
        waitFor(() -> club.clubInfo != null && club.commentList.findViewById(R.id.rl_say_write) != null);
        OnScreen.click(club.commentList.findViewById(R.id.rl_say_write));
        ShadowActivity page = shadowOf(club);
        // The write screen is started for a result, which is what allows its result to be handed
        // back to the club page further on.
        ShadowActivity.IntentForResult toWrite = page.getNextStartedActivityForResult();
        assertEquals(ClubSayWriteActivity.class.getName(), toWrite.intent.getComponent().getClassName());

        ClubSayWriteActivity write = Robolectric.buildActivity(ClubSayWriteActivity.class, toWrite.intent).setup().get();
        // The message field lives in a row of the write screen's list and exists only once the
        // adapter has bound that row.
        waitFor(() -> write.adapter.getMessageView() != null);
        write.adapter.getMessageView().setText("Who is up for a game on Friday?");
        write.binding.btnSend.performClick();
        // The write screen finishes itself after the server accepts the post, so finishing marks
        // the post as stored.
        waitFor(write::isFinishing);
        // The two activities are built separately, so the write screen's result code is passed to
        // the club page by hand, reaching its result handling as it would on a device.
        page.receiveResult(toWrite.intent, shadowOf(write).getResultCode(), null);

        // The page loads its posts again; the new one opens from its card.
        waitFor(() -> { club.commentList.scrollToPosition(1); return club.commentList.findViewById(R.id.ll_say_con) != null; });
        // The card starts the read screen with a plain start, so its intent is taken with
        // getNextStartedActivity, not the for-result variant.
        club.commentList.findViewById(R.id.ll_say_con).performClick();
        Intent toRead = page.getNextStartedActivity();
        assertEquals(ClubSayReadActivity.class.getName(), toRead.getComponent().getClassName());
        ClubSayReadActivity read = Robolectric.buildActivity(ClubSayReadActivity.class, toRead).setup().visible().get();
        // The adapter stays null until the post's detail has loaded.
        waitFor(() -> read.adapter != null);
        read.binding.etInput.setText("Count me in");
        read.binding.btnSend.performClick();
        // The request path must have reached the server and the screen's own count must read 1, so
        // later steps run only after the answer has been applied.
        waitFor(() -> steps.server.requests.contains("/club/say/comment/write.do") && read.sayInfo.cardInfo.commentCount == 1);
        waitFor(() -> read.adapter.getItemCount() == 2); // the post and its comment, listed
        RecyclerView comments = read.binding.recyclerView;
        waitFor(() -> { // the screen's list, laid out as it is shown
            // Measuring and laying out at a fixed 1080 by 1920 on each try makes the list bind the
            // rows that fit that size, so the like button can be found once its row exists.
            comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            comments.layout(0, 0, 1080, 1920);
            return comments.findViewById(R.id.btn_like) != null;
        });
        read.binding.recyclerView.findViewById(R.id.btn_like).performClick();
        // The selected post's liked flag turns true only once the like request has been answered.
        waitFor(() -> read.selectedSay.cardInfo.isLiked);
        waitFor(() -> { // the likers row, loaded again with the like
            comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            comments.layout(0, 0, 1080, 1920);
            return comments.findViewById(R.id.rl_btn_like_user).getVisibility() == View.VISIBLE;
        });

        // The read screen's intent carries the post id, which is used to ask the server directly.
        String sayId = toRead.getStringExtra("club_say_id");
        String held = steps.post("/club/say/comment/list.do", "sayId=" + sayId);
        // The server's answer doubles as the failure message, so a failed check shows what was
        // stored.
        assertTrue(held, held.contains("Who is up for a game on Friday?") && held.contains("Count me in"));
        String likers = steps.post("/club/say/likeList.do", "sayId=" + sayId);
        // OWNER is the user id "1001", and it must appear among the likers because OWNER pressed
        // like.
        assertTrue(likers, likers.contains(OWNER));

        // its writer deletes it from the post's menu
        waitFor(() -> read.binding.right.getVisibility() == View.VISIBLE);
        OnScreen.save(read, "club-say-read");
        OnScreen.click(read.binding.right);
        steps.clickOnDialog(read.getString(R.string.say_comment_delete_positiveText)); // the menu's last item
        steps.clickOnDialog(read.getString(R.string.say_comment_delete_positiveText)); // and the question after it
        // The read screen finishes once the delete has been accepted.
        waitFor(read::isFinishing);
        // Asked for the deleted id, the server's detail answer must hold NOSAY.
        assertTrue(steps.post("/club/say/detail.do", "sayId=" + sayId).contains("NOSAY"));
    }

    @Test
    public void aCommentsTranslationGetsItsWholeMessage() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Chess+Corner");
        // result() unwraps the answer's "result" object, and the post id comes from its sayInfo;
        // the post is made over HTTP with OWNER's own session, not through a screen.
        String sayId = steps.result("/club/say/write.do", "clubId=" + clubId + "&message=Game+on+Friday&_session=" + steps.session(OWNER))
                .getAsJsonObject("sayInfo").get("id").getAsString();
        // The form decodes %26 to "&", %3F to "?", %23 to "#" and "+" to a space, so the stored
        // comment is "Tea & cake? #park".
        steps.post("/club/say/comment/write.do", "sayId=" + sayId + "&message=Tea+%26+cake%3F+%23park&_session=" + steps.session(OWNER));
        steps.logIn(OWNER);
        // The read screen is opened directly with the two extras it reads, the post id and the
        // club id.
        ClubSayReadActivity read = Robolectric.buildActivity(ClubSayReadActivity.class, new Intent(steps.app, ClubSayReadActivity.class)
                .putExtra("club_say_id", sayId).putExtra("club_id", clubId)).setup().visible().get();
        RecyclerView comments = read.binding.recyclerView;
        waitFor(() -> { // the list scrolled to its comment, as a reader scrolls
            if (read.adapter != null) {
                // The post is the list's first item and the comment its last, so scrolling to the
                // last position brings the comment's row in; before the adapter exists there is
                // nothing to scroll.
                comments.scrollToPosition(read.adapter.getItemCount() - 1);
            }
            return comments.findViewById(R.id.iv_option) != null;
        });
        OnScreen.click(comments.findViewById(R.id.iv_option)); // the comment's menu
        steps.clickOnDialog(read.getString(R.string.common_translation));
        // The whole comment must be re-encoded into q, for example "Tea & cake? #park" becomes
        // Tea%20%26%20cake%3F%20%23park, so "&", "?" and "#" stay escaped and do not cut the
        // parameter short.
        assertEquals("translate.google.com/m/translate?sl=auto&tl=en&q=Tea%20%26%20cake%3F%20%23park",
                shadowOf(read).getNextStartedActivity().getStringExtra("web_address"));
    }

    @Test
    public void anEditedPostKeepsItsNewTextWhenAPhotoIsTakenOut() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Chess+Corner");
        // The photo is served by the local server itself, so loading it needs no outside address.
        String photo = steps.server.baseUrl() + "/board.png";
        // photoUrlList joins two entries with "||", giving the post two photos of the same file.
        String sayId = steps.result("/club/say/write.do", "clubId=" + clubId + "&message=Game+on+Friday&photoUrlList=" + photo + "||" + photo
                + "&_session=" + steps.session(OWNER)).getAsJsonObject("sayInfo").get("id").getAsString();
        steps.logIn(OWNER);
        ClubSayReadActivity read = Robolectric.buildActivity(ClubSayReadActivity.class, new Intent(steps.app, ClubSayReadActivity.class)
                .putExtra("club_say_id", sayId).putExtra("club_id", clubId)).setup().visible().get();
        // The post's menu button appears only after the post has loaded.
        waitFor(() -> read.binding.right.getVisibility() == View.VISIBLE);
        OnScreen.click(read.binding.right);
        steps.clickOnDialog(read.getString(R.string.club_say_menu_edit));
        // The menu's edit item starts the write screen for a result, carrying the post to be
        // edited.
        ClubSayWriteActivity edit = Robolectric.buildActivity(ClubSayWriteActivity.class,
                shadowOf(read).getNextStartedActivityForResult().intent).setup().visible().get();
        // The edit screen must have bound both the message row and at least one photo's delete
        // button before anything is clicked.
        waitFor(() -> edit.adapter.getMessageView() != null && edit.binding.recyclerView.findViewById(R.id.btn_delete) != null);
        edit.adapter.getMessageView().setText("Game on Saturday");
        // The text is changed before a photo is removed, so the check is whether rebinding the
        // list after the removal keeps the typed text.
        OnScreen.click(edit.binding.recyclerView.findViewById(R.id.btn_delete));
        waitFor(() -> edit.binding.recyclerView.getChildCount() == 2); // the text and the photo left
        assertEquals("Game on Saturday", edit.adapter.getMessageView().getText().toString());
        edit.binding.btnSend.performClick();
        waitFor(edit::isFinishing);
        // Asked for the same id, the stored post must now hold the edited text.
        String held = steps.post("/club/say/detail.do", "sayId=" + sayId);
        assertTrue(held, held.contains("Game on Saturday"));
    }
}
