/*
 * Covers the boarding subscription offer that the main tabs open after a log-in. logIn starts the
 * server and signs in, and startTabs builds MainTabActivity and empties the queue of activities it
 * started. The first test supplies an owned subscription through BillingClient.setTestPurchases,
 * presses the offer's button, and reads the server's request log for the receipt check. A refused
 * receipt must leave the offer open and the user without VIP, and a second start must neither
 * reopen the offer nor query the item again. With no item seeded, the second test expects the item
 * check but no offer.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/**
 * The first start of the tabs after a log-in opens the boarding offer when the server sells it,
 * once. The offer's button checks the owned subscriptions; the one the test's own call leaves
 * there goes to the server's receipt check, which refuses it: nothing is granted and the offer stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionUnpaidTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        // Both resets run after each test; anUnsoldOfferStaysClosed sets neither, and resetting
        // them then changes nothing.
        BillingClient.setTestPurchases(null);
        System.clearProperty("onekm.server.items");
    }

    @Test
    public void theUnverifiedSubscriptionGrantsNothing() throws Exception {
        // Must be set before logIn starts the server.
        System.setProperty("onekm.server.items", "0x20000128:0:Boarding VIP 30 days");
        logIn();
        // The first start after a sign-in is the one that may open the offer.
        Intent opened = startTabs();
        assertNotNull("the first start after the log-in opens the offer", opened);
        // an owned offer subscription (the test's own call; the stand-in grants none)
        BillingClient.setTestPurchases(List.of(new Purchase("{\"productId\":\"kr.co.emotion.onekm.vip.1m.prom\",\"productType\":\"subs\",\"purchaseToken\":\"t1\"}", "")));

        // visible() attaches the window, so the button click acts on a laid-out screen.
        BoardingSubsActivity offer = Robolectric.buildActivity(BoardingSubsActivity.class, opened).setup().visible().get();
        OnScreen.save(offer, "store-boarding-offer");
        OnScreen.click(offer.findViewById(R.id.buy_textview));
        // Waits for the receipt check to reach the server; the fixed one-second pumped wait after
        // it gives the app time to handle the refusal before the assertions.
        waitFor(() -> server.requests.contains("/store/point/verifypurchase.do"));
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);

        assertFalse("the refused receipt leaves the offer open", offer.isFinishing());
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isVipUser);

        // Counts the item checks made so far, so the equality below proves the second start sends
        // none.
        long checks = server.requests.stream().filter("/store/checkItem.do"::equals).count();
        assertNull("the next start does not open it again", startTabs());
        assertEquals("nor asks again", checks, server.requests.stream().filter("/store/checkItem.do"::equals).count());
    }

    @Test
    public void anUnsoldOfferStaysClosed() throws Exception {
        logIn();
        assertNull(startTabs());
        // Without the seeded item no offer opens, yet the app still asked the server.
        assertTrue(server.requests.contains("/store/checkItem.do"));
    }

    private void logIn() throws Exception {
        // Both tests call this first, so server is set by the time stopTheServer runs.
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
    }

    /** Starts the tabs and gives the offer they open within three seconds, else null. */
    private Intent startTabs() throws InterruptedException {
        // setup drives the activity through create, start and resume, which is when it starts
        // other screens.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        Intent[] offer = {null};
        // The three-second limit ends the wait with null when no offer opens, well before
        // waitFor's own 40-second limit.
        long until = System.currentTimeMillis() + 3000;
        waitFor(() -> {
            // Each call removes one recorded intent, so the loop empties the queue on every pass
            // and keeps any BoardingSubsActivity intent; intents without a component are skipped.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) { // among the screens the tabs open
                if (next.getComponent() != null && BoardingSubsActivity.class.getName().equals(next.getComponent().getClassName())) {
                    offer[0] = next;
                }
            }
            return offer[0] != null || System.currentTimeMillis() > until;
        });
        return offer[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass runs 50 ms of main-looper work, then sleeps 20 ms of real time.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
