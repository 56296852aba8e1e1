/*
 * Walks from the item store to the reward screens under Robolectric. Server items and tester_01's
 * points go in as system properties before the StandInServer starts. The user then signs in, and
 * ItemStoreActivity must show the points. Each later screen is built by the test from the intent
 * the previous one started: RewardPointActivity, the third-party terms asked for before the
 * offerwall, the offerwall's ShowActivity and ListPagerActivity, and InvitationActivity, whose
 * share text is read from the chooser intent. waitFor runs the main looper between steps.
 */
package emotion.onekm.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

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

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import co.vellezo.offerwall.base.ui.list.ListPagerActivity;
import co.vellezo.offerwall.base.ui.show.ShowActivity;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.terms.AppTerms3rdPartActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.reward.InvitationActivity;
import emotion.onekm.ui.reward.RewardPointActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** The item store's header shows the server's points; its free-points button leads to the rewards (whose offer row asks for the third-party terms) and the invitation share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardInvitationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        // System properties are JVM-wide, so clearing them keeps these values from reaching other
        // tests run in the same process.
        System.clearProperty("onekm.server.items");
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void theFreePointsButtonOpensTheRewardsAndTheInvitationSharesTheAppsLink() throws Exception {
        System.setProperty("onekm.server.items", "536870913:200:Favorite 180:2");
        // Set before StartRun.serve; 730 is the value the store header is later expected to
        // contain.
        System.setProperty("onekm.server.points", "tester_01:730");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Set by the sign-in callback, so this test waits on the callback rather than on the
        // stored login info.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        ItemStoreActivity store = Robolectric.buildActivity(ItemStoreActivity.class, new Intent(app, ItemStoreActivity.class)).setup().get();
        // Waits both for the point view to exist and for its text to include 730.
        waitFor(() -> store.findViewById(R.id.point) != null && ((TextView) store.findViewById(R.id.point)).getText().toString().contains("730"));
        OnScreen.save(store, "store-item-store");
        OnScreen.click(store.findViewById(R.id.rl_free));
        // Read right after the click with no waitFor, so the start must happen within the click
        // itself.
        Intent rewardIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(RewardPointActivity.class.getName(), rewardIntent.getComponent().getClassName());

        RewardPointActivity reward = Robolectric.buildActivity(RewardPointActivity.class, rewardIntent).setup().get();
        OnScreen.save(reward, "reward-points");
        // the offer row asks for the third-party terms first
        OnScreen.click(reward.binding.offerwallLinearlayout1);
        // The terms screen is started for a result, and its intent is kept to answer it below.
        Intent terms = shadowOf(reward).getNextStartedActivityForResult().intent;
        assertEquals(AppTerms3rdPartActivity.class.getName(), terms.getComponent().getClassName());
        // agreed, the offerwall opens; its stand-in has no offers
        shadowOf(reward).receiveResult(terms, Activity.RESULT_OK, null);
        Intent show = shadowOf(reward).getNextStartedActivity();
        // Started intents are drained until the ShowActivity one; if the queue runs out, show is
        // null and the assertion below fails.
        while (show != null && !ShowActivity.class.getName().equals(show.getComponent().getClassName())) {
            show = shadowOf(reward).getNextStartedActivity(); // past the terms screen
        }
        assertNotNull("the offerwall opens", show);
        ShowActivity wall = Robolectric.buildActivity(ShowActivity.class, show).setup().get();
        // Taken with no wait, so ShowActivity must start ListPagerActivity during its setup.
        Intent list = shadowOf(wall).getNextStartedActivity();
        assertEquals(ListPagerActivity.class.getName(), list.getComponent().getClassName());
        ListPagerActivity offers = Robolectric.buildActivity(ListPagerActivity.class, list).setup().get();
        // Nothing marks the offer list as loaded, so the looper simply runs for one second of real
        // time; waitFor returns on the first check past until.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        OnScreen.save(offers, "reward-offerwall");
        assertEquals("an empty answer, not a network error", View.GONE, offers.findViewById(R.id.ao_list_network_error_view).getVisibility());
        OnScreen.click(reward.binding.invitationLinearlayout);
        Intent invitationIntent = shadowOf(reward).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), invitationIntent.getComponent().getClassName());

        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class, invitationIntent).setup().get();
        OnScreen.save(invitation, "reward-invitation");
        OnScreen.click(invitation.binding.requestLinkTextview);
        Intent chooser = shadowOf(invitation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the tail is checked: the share text must end with "?id=" followed by this app's
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles first and checks after, so every call runs the looper at least once even when done
        // already holds; gives up after 40 seconds of real time.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
