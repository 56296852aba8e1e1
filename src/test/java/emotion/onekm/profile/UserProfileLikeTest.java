/*
 * Two Robolectric tests of liking another member. The first signs tester_01 in, opens lover_02's
 * UserProfileActivity and taps the like ripple. It waits until the reloaded profile shows the
 * like, then checks the server's member records, the button and the count. It then follows the
 * second tab of ProfileLikeListActivity to her row and on to her profile. The second test fills
 * the like relation directly in Members, then taps two tabs back to back, and expects the second
 * tab's late answer not to replace the first tab's empty list. Both tests use waitFor to run the
 * main looper while the server answers.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in as one user, opens another user's profile and likes them with the screen's like button; my likes list then holds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileLikeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        // Each test starts its own server, so it is stopped here whatever the outcome.
        server.stop();
    }

    @Test
    public void theLikeButtonLikesTheUserOnTheServerAndTheProfileShowsIt() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members members = Members.of(server);
        members.getOrAdd("lover_02");
        SharedPreferenceManager.setServer(app); // as the splash does at start
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() { // as the log-in screen signs in
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The sign-in listener does nothing, so the wait watches the stored login info instead.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        Intent intent = new Intent(app, UserProfileActivity.class); // as the photo list opens it
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userID", "lover_02");
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.profileInfo != null, null);
        // This is the baseline: before the touch the profile is not liked (0) and the button is
        // not selected, so the later 1 and selected state come from the like.
        assertEquals(0, screen.profileInfo.isLiked);
        assertFalse(screen.binding.likeImageView.isSelected());

        View like = screen.findViewById(R.id.likeRippleView);
        OnScreen.touch(like);
        waitFor(() -> screen.profileInfo.isLiked == 1, like); // the profile is loaded again after the like

        // Both sides of the relation are checked: tester_01's likes and lover_02's likedBy.
        assertTrue(members.get("tester_01").likes.contains("lover_02"));
        assertTrue(members.get("lover_02").likedBy.contains("tester_01"));
        assertTrue(server.requests.contains("/user/relation/like.do"));
        // One like from an empty start gives a likeScore of 1, which the screen shows as the text
        // "1".
        assertEquals(1, screen.profileInfo.likeScore);
        assertTrue("the like button shows the like", screen.binding.likeImageView.isSelected());
        assertEquals("1", screen.binding.likeTextView.getText().toString());
        assertEquals("lover_02", screen.binding.nicknameTextView.getText().toString());

        // My likes list (its second tab) holds her; a tap on her row opens her profile.
        ProfileLikeListActivity likes = Robolectric.buildActivity(ProfileLikeListActivity.class,
                new Intent(app, ProfileLikeListActivity.class)).setup().visible().get();
        waitFor(() -> !likes.isLoading, null); // the first tab's list is in, as a user sees it before the second
        OnScreen.click(likes.binding.radioSay.getRoot());
        // Waits for both the tab switch and exactly one row, lover_02's, who is the only member
        // tester_01 likes.
        waitFor(() -> likes.isSecondTab && likes.binding.recyclerView.getChildCount() == 1, null);
        OnScreen.save(likes, "LikeList");
        OnScreen.click(likes.binding.recyclerView.getChildAt(0).findViewById(R.id.xxx));
        // A holder array lets the lambda keep the matching intent.
        Intent[] opened = {null};
        waitFor(() -> {
            for (Intent next; (next = shadowOf(likes).getNextStartedActivity()) != null; ) { // past the screens the log-in opens
                // Every queued intent is drained, and a later match overwrites an earlier one, so
                // opened ends with the last UserProfileActivity start.
                if (UserProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        }, null);
        assertEquals("lover_02", opened[0].getStringExtra("userID"));
    }

    @Test
    public void aTabTappedWhileTheOtherLoadsShowsItsOwnList() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members members = Members.of(server);
        members.getOrAdd("lover_02");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get(),
                "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);
        members.get("tester_01").likes.add("lover_02"); // I like her; nobody likes me
        // Set on both members, as a like leaves them in the first test, so this list does not
        // depend on a like request.
        members.get("lover_02").likedBy.add("tester_01");

        ProfileLikeListActivity likes = Robolectric.buildActivity(ProfileLikeListActivity.class,
                new Intent(app, ProfileLikeListActivity.class)).setup().visible().get();
        waitFor(() -> !likes.isLoading, null);
        // performClick below skips OnScreen.click, so the tabs are checked for reachability
        // separately.
        OnScreen.assertReachable(likes.binding.radioSay.getRoot());
        OnScreen.assertReachable(likes.binding.radioMy.getRoot());
        likes.binding.radioSay.getRoot().performClick(); // my likes start to load,
        likes.binding.radioMy.getRoot().performClick(); // and the first tab is tapped again at once
        // The looper runs only now, so both taps land before either load is answered.
        waitFor(() -> !likes.isLoading, null);

        // The first tab stays selected with no rows and its empty view showing, so the answer for
        // the second tab, which holds lover_02, must not have filled it.
        assertFalse(likes.isSecondTab);
        assertEquals(0, likes.binding.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, likes.binding.rlItemCon.getVisibility()); // "nobody likes you yet"
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // A ripple not yet laid out is 0 x 0, and Bitmap.createBitmap rejects zero sizes, so it is
        // drawn onto 1 x 1.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // Each pass draws the ripple, advances the looper by 50 ms and sleeps 20 ms, for up to 40
        // seconds.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // done is called once more here, so a condition that turns true right at the deadline
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
