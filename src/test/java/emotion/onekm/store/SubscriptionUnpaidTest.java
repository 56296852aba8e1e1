package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;
import emotion.onekm.ui.shop.ShopBuySubsActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;
import unnamed.BuySubsClubDialog;

/** The boarding offer's button opens the subscription sheet; buying through the billing stand-in is unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionUnpaidTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        BillingClient.setTestProductDetails(null);
        System.clearProperty("onekm.server.items");
    }

    @Test
    public void theUnpaidSubscriptionGrantsNothing() throws Exception {
        System.setProperty("onekm.server.items", "536871309:13200:Club 1 month:3,536871310:132000:Club 1 year:3");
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
        // the store knows the monthly plan (the test's own call)
        BillingClient.setTestProductDetails(List.of(new ProductDetails("{\"productId\":\"kr.co.emotion.onekm.product.cluborganizer.1month\"}")));

        BoardingSubsActivity offer = Robolectric.buildActivity(BoardingSubsActivity.class, new Intent(app, BoardingSubsActivity.class)).setup().get();
        offer.findViewById(R.id.buy_textview).performClick();
        Intent subsIntent = shadowOf(offer).getNextStartedActivity();
        assertEquals(ShopBuySubsActivity.class.getName(), subsIntent.getComponent().getClassName());

        ShopBuySubsActivity subs = Robolectric.buildActivity(ShopBuySubsActivity.class, subsIntent).setup().get();
        BuySubsClubDialog[] sheet = {null};
        waitFor(() -> (sheet[0] = (BuySubsClubDialog) subs.getSupportFragmentManager().findFragmentByTag("type_subs_vip_membership")) != null
                && sheet[0].getView() != null);
        TextView buy = sheet[0].requireView().findViewById(R.id.buy_textview);
        // the buy button is set up from the server's plan, not in use
        assertTrue(buy.isEnabled() && app.getString(R.string.id_shop_renewal_121).contentEquals(buy.getText()));
        buy.performClick();
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);

        assertFalse("no subscription is shown", subs.isFinishing());
        assertFalse(server.requests.stream().anyMatch(path -> path.contains("verif") || path.contains("urchase")));
        String item = post("/store/checkItem.do", "itemId=536871309&_session=" + SharedPreferenceManager.loadLoginInfo(app).session);
        assertTrue(item, item.replace(" ", "").contains("\"isPurchased\":0"));
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
