/*
 * Tests sending club invitations at a cost in points, with the server's point balance, free-invite
 * count, price and organizer list set through system properties. `pickTwo` does the shared part
 * and must run first: it fixes the settings, creates the club and two users who have used clubs,
 * logs the owner in, and walks the club page, invite list and send screen. Each test then
 * confirms, with enough points to pay for one invite or too few, and checks what the server
 * recorded. `startedScreen` drains the app's started-intent queue, throwing away other screens,
 * and `textOn` finds views by their text.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.shop.ShopBuyInAppActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.ClubRoutes;
import unnamed.InviteListFragment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The owner opens the invite list from the club page, picks two users and sends the invitation
 * after confirming what it costs: a club sends one free, each further person costs 5 points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp") // room for the list's header and its rows
public class ClubInviteTest {

    /**
     * A third user id besides the owner and member from `ClubSteps`, so two people can be invited.
     */
    private static final String THIRD = "1003";
    /**
     * Created in `pickTwo`; `stopTheServer` dereferences it.
     */
    private ClubSteps steps;
    /**
     * The club `pickTwo` creates; the asserts compare each invitation to it as a number.
     */
    private String clubId;

    @After
    public void stopTheServer() {
        steps.server.stop();
        // Each setting lives in JVM-wide system properties, so all four are cleared to keep them
        // out of later tests.
        for (String setting : new String[] {"points", "clubFreeInvites", "clubInvitePrice", "clubOrganizers"}) {
            System.clearProperty("onekm.server." + setting);
        }
    }

    @Test
    public void theOwnerInvitesTwoUsersOneFreeAndOneForPoints() throws Exception {
        // 20 points to start; with one free invite and a price of 5, inviting two costs 5.
        ClubInviteSendActivity send = pickTwo("20");
        assertEquals("1", send.binding.freeCountTextView.getText().toString()); // free invitations left
        // The free-price text is the string resource formatted with the invite price of 5.
        assertEquals(send.getString(R.string.club_invite_free_price, 5), send.binding.freePointTextView.getText().toString());
        OnScreen.assertReachable(send.binding.freeCountTextView);
        OnScreen.save(send, "club-invite-send");

        OnScreen.click(send.binding.confirmRippleView); // asks first, with the points it costs
        Dialog confirm = shownDialog();
        // The dialog must show this exact text; `textOn` matches any view that contains it.
        assertFalse(textOn(confirm, "Invitations: 5cm").isEmpty());
        OnScreen.save(confirm.getWindow().getDecorView(), "club-invite-confirm");
        steps.clickOnDialog(send.getString(R.string.common_ok));
        waitFor(send::isFinishing);
        // Both invited users hold an invitation to this club and to nothing else.
        assertEquals(Set.of(Long.parseLong(clubId)), ClubRoutes.of(steps.server).invitationsOf(MEMBER));
        assertEquals(Set.of(Long.parseLong(clubId)), ClubRoutes.of(steps.server).invitationsOf(THIRD));
        // 20 points minus one paid invitation at 5 gives 15; the first of the two people is free.
        assertEquals(15, steps.result("/store/point/status.do", "_session="
                + SharedPreferenceManager.loadLoginInfo(steps.app).session).get("point").getAsInt());
    }

    @Test
    public void tooFewPointsOpenThePointShopAndSendNothing() throws Exception {
        // 3 points, less than the 5 the second invitation costs, so the send screen refuses to
        // send.
        ClubInviteSendActivity send = pickTwo("3");
        OnScreen.click(send.binding.confirmRippleView);
        Dialog shortOfPoints = shownDialog();
        assertFalse(textOn(shortOfPoints, send.getString(R.string.club_invite_charge_title1)).isEmpty());
        steps.clickOnDialog(send.getString(R.string.common_ok));
        // Confirming the shortage opens the in-app point shop rather than sending anything.
        assertTrue(startedScreen(ShopBuyInAppActivity.class) != null);
        assertFalse(steps.server.requests.contains("/club/invite/send.do"));
        // No invitation was stored for the member either.
        assertTrue(ClubRoutes.of(steps.server).invitationsOf(MEMBER).isEmpty());
    }

    /** From the owner's club page (with points to spend) to the send screen, with two users picked on the invite list. */
    private ClubInviteSendActivity pickTwo(String points) throws Exception {
        // The value has the form user id, colon, points; only the owner gets points.
        System.setProperty("onekm.server.points", OWNER + ":" + points);
        System.setProperty("onekm.server.clubFreeInvites", "1");
        System.setProperty("onekm.server.clubInvitePrice", "5");
        System.setProperty("onekm.server.clubOrganizers", OWNER);
        // All four settings are in place before `ClubSteps` is built; it provides the server the
        // test stops later.
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        steps.server.addUser(THIRD, "secret123!");
        clubId = steps.club(OWNER, "Jazz+Nights");
        steps.post("/club/list/new.do", "_session=" + steps.session(MEMBER)); // B and C have used the clubs
        steps.post("/club/list/new.do", "_session=" + steps.session(THIRD));
        // Logged in last, after the other users' server calls, so the app acts as the owner.
        steps.logIn(OWNER);

        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(steps.app, ClubDetailActivity.class).putExtra("club_id", clubId)).setup().visible().get();
        // The header is bound once `btn_club` exists and is hidden, which on this page means it
        // was bound for the owner.
        waitFor(() -> club.commentList.findViewById(R.id.btn_club) != null
                && club.commentList.findViewById(R.id.btn_club).getVisibility() == View.GONE); // the header bound for its owner
        View invite = club.commentList.findViewById(R.id.inviteRippleView);
        OnScreen.touch(invite); // a ripple: it opens the list once its animation is drawn
        // An offscreen canvas of the invite button's size, so the ripple can be drawn without a
        // window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(invite.getWidth(), invite.getHeight(), Bitmap.Config.ARGB_8888));
        Intent[] opened = {null};
        // Drawing on every poll moves the ripple's animation forward until it starts the select
        // screen.
        waitFor(() -> { invite.draw(canvas); return (opened[0] = startedScreen(ClubInviteSelectActivity.class)) != null; });

        ClubInviteSelectActivity select = Robolectric.buildActivity(ClubInviteSelectActivity.class, opened[0]).setup().visible().get();
        // The select screen's first fragment holds the invite list; its inner `RecyclerView` holds
        // the user rows.
        RecyclerView rows = ((InviteListFragment) select.getSupportFragmentManager().getFragments().get(0)).recyclerView.getRecyclerView();
        // Rows come from the server; both invitees have to be shown before they can be clicked.
        waitFor(() -> !textOn(rows, MEMBER).isEmpty() && !textOn(rows, THIRD).isEmpty());
        for (String user : new String[] {MEMBER, THIRD}) {
            View name = textOn(rows, user).get(0);
            // Walks up from the view showing the user id to the row's ripple view, which is the
            // one that takes the click.
            while (name.getId() != R.id.inviteListRippleView) {
                name = (View) name.getParent();
            }
            OnScreen.click(name);
        }
        // Both rows were picked, so the count shown to the owner is 2.
        assertEquals(2, select.totalCount());
        OnScreen.save(select, "club-invite-select");
        OnScreen.click(select.findViewById(R.id.nextRippleView));
        Intent next = startedScreen(ClubInviteSendActivity.class);

        ClubInviteSendActivity send = Robolectric.buildActivity(ClubInviteSendActivity.class, next).setup().visible().get();
        send.binding.inviteMessageEditText.setText("Come and play with us");
        // The send screen asks the server for the owner's points and then fills in the free count;
        // the tests read both.
        waitFor(() -> steps.server.requests.contains("/store/point/status.do") && send.binding.freeCountTextView.length() > 0);
        return send;
    }

    /** The next started screen of type, past others (a log-in may open the profile prompt). */
    private Intent startedScreen(Class<?> type) {
        // Runs 50 ms of main-looper work first, so a screen a click just posted has actually been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Any started intent of another type is taken off the queue and lost; null means the queue
        // ran out without a match.
        for (Intent started; (started = shadowOf(steps.app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private Dialog shownDialog() throws InterruptedException {
        // Waits until the newest dialog Robolectric knows of exists and is showing, then returns
        // that dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static ArrayList<View> textOn(Dialog dialog, String text) {
        return textOn(dialog.getWindow().getDecorView(), text);
    }

    /**
     * `findViewsWithText` matches case-insensitively on views whose text contains `text`; the list
     * is empty when nothing matches.
     */
    private static ArrayList<View> textOn(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
