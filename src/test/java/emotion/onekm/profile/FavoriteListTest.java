/*
 * Logs a test member in against the local server and favours another member from that member's
 * profile. The test checks that the server stored the favourite and gave the favoured member a
 * PROFILE_FAVOR alarm. It then opens the favourites list screen directly, as the profile tab's
 * button would, switches to its second tab and checks that the favoured member is the only entry.
 * It also checks that the first tab's list stays empty. waitFor pumps the main looper, drawing a
 * ripple view when one is given, until a condition holds or 40 seconds pass.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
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

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.start.OnScreen;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;
import unnamed.FavoriteListAdapter;

/** Favours a user from their profile, then finds them under "My favorites" in the list my profile tab opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteListTest {

    /**
     * Used for intents, preferences and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aFavouredUserIsInMyFavouriteListAndGetsTheAlarm() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        // Kept so the test can read both members' server-side records after the favourite is sent.
        Members members = Members.of(server);
        // The member who will be favoured has to exist on the server before the profile screen
        // loads it.
        members.getOrAdd("star_02");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object result) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app, UserProfileActivity.class).putExtra("userID", "star_02")).setup().visible().get();
        // The favourite control can only be used once the profile reply has arrived.
        waitFor(() -> profile.profileInfo != null, null);
        View favourite = profile.findViewById(R.id.favoriteRippleView);
        // The favourite view is a ripple, so the wait below draws it to let the touch reach its
        // listener.
        OnScreen.touch(favourite);
        // The flag flips to 1 only after the app has handled the server's reply.
        waitFor(() -> profile.profileInfo.isFavorite == 1, favourite);
        assertTrue(members.get("tester_01").favorites.contains("star_02"));
        // Reads the favoured member's first alarm, so that alarm must be the one this favourite
        // produced.
        assertEquals("PROFILE_FAVOR", members.get("star_02").alarms.get(0).get("code").getAsString());

        // As my profile tab's favourite button opens it; "My favorites" is the second tab.
        ProfileFavoriteListActivity list = Robolectric.buildActivity(ProfileFavoriteListActivity.class,
                new Intent(app, ProfileFavoriteListActivity.class)).setup().visible().get();
        FavoriteListAdapter mine = (FavoriteListAdapter) list.adapters.get(1);
        // Clicking the second tab's button switches the list to that adapter and triggers its
        // load.
        OnScreen.click(list.findViewById(R.id.radio_say));
        // The adapter's items stay empty until the list reply arrives.
        waitFor(() -> !mine.items.isEmpty(), null);
        assertTrue(list.showingMe);
        // The recycler must now be showing the second tab's adapter.
        assertEquals(mine, list.recyclerView.getAdapter());
        assertEquals(1, mine.items.size());
        assertEquals("star_02", mine.items.get(0).userId);
        // Nobody has favoured tester_01, so the first tab's adapter stays empty.
        assertTrue("nobody favoured me", ((FavoriteListAdapter) list.adapters.get(0)).items.isEmpty());
        OnScreen.save(list, "FavoriteList");
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // Math.max keeps the bitmap at least 1 by 1, because a view that has not been laid out has
        // zero size.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // Each pass draws the ripple, which moves its animation forward, then runs the looper for
        // 50 ms.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // done is checked once more after the loop, so the last state decides the outcome.
        assertTrue("timed out", done.getAsBoolean());
    }
}
