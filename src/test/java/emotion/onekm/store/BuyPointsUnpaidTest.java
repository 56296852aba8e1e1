/*
 * Signs a user in through the app's API manager and loads one product into the billing client. It
 * then walks from the item store's buy row to the points screen, the in-app buy screen and its
 * point sheet. After the sheet's buy button is tapped and two seconds pass, it checks on the
 * server that the balance is still 500 and that no verification was requested. It then hands a
 * cancelled result back to the points screen and waits for 500 to show again.
 */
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;
import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.shop.ShopBuyInAppActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;
import unnamed.BuyPointDialog;
import unnamed.ShopProducts;

/** Logged in with 500 points, goes from the item store's "Buy points" to the points screen and buys a point pack; the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyPointsUnpaidTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Resets everything the test set globally, so later tests in the same JVM do not see it.
     */
    @After
    public void stopTheServer() {
        server.stop();
        BillingClient.setTestProductDetails(null);
        System.clearProperty("onekm.server.items");
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void theUnpaidPurchaseGrantsNoPointsAndTheSheetStays() throws Exception {
        // Set before StartRun.serve starts the server; tester_01:500 is the balance the points
        // screen is later expected to show.
        System.setProperty("onekm.server.items", "536870913:200:Favorite 180:2");
        System.setProperty("onekm.server.points", "tester_01:500");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-element array lets the anonymous listener report success; a failed sign-in leaves
        // it false and waitFor ends in a timeout.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        // The store knows the sheet's first-picked pack (the test's own call); the app loads its details as at billing setup.
        BillingClient.setTestProductDetails(List.of(new ProductDetails("{\"productId\":\"" + ShopProducts.dataPair.get(1).getFirst() + "\"}")));
        // Runs after setTestProductDetails, so the billing client is asked while exactly one
        // product, the id of dataPair entry 1, is known.
        BillingReceiptHandler.INSTANCE.loadProductDetails(((OnekmApplication) app).getBillingClient());

        // the item store's header (as the profile tab's shop button opens the store) leads to the points screen
        ItemStoreActivity store = Robolectric.buildActivity(ItemStoreActivity.class, new Intent(app, ItemStoreActivity.class)).setup().get();
        waitFor(() -> store.findViewById(R.id.rl_buy) != null);
        OnScreen.click(store.findViewById(R.id.rl_buy));
        Intent pointsIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(BuyPointsActivity.class.getName(), pointsIntent.getComponent().getClassName());
        // Robolectric only records the intent the click started, so the points screen is built
        // from it by hand after its target class is checked.
        BuyPointsActivity points = Robolectric.buildActivity(BuyPointsActivity.class, pointsIntent).setup().get();
        waitFor(() -> "500".contentEquals(points.binding.currentCmTextView.getText()));
        OnScreen.save(points, "store-buy-points");
        OnScreen.click(points.findViewById(R.id.cmItemLayout));
        // Taken from the for-result queue because the points screen opens the buy screen for a
        // result; the same intent is used to send that result back at the end.
        Intent buyIntent = shadowOf(points).getNextStartedActivityForResult().intent;
        assertEquals(ShopBuyInAppActivity.class.getName(), buyIntent.getComponent().getClassName());

        ShopBuyInAppActivity buy = Robolectric.buildActivity(ShopBuyInAppActivity.class, buyIntent).setup().get();
        BuyPointDialog[] sheet = {null};
        // Waits until the sheet exists under its tag and also has a view, since requireView below
        // needs one.
        waitFor(() -> (sheet[0] = (BuyPointDialog) buy.getSupportFragmentManager().findFragmentByTag("type_item_point")) != null
                && sheet[0].getView() != null);
        OnScreen.save(sheet[0].requireView(), "store-point-sheet");
        OnScreen.click(sheet[0].requireView().findViewById(R.id.buy_textview));
        // No event marks the end of the unpaid answer, so the test waits two seconds of real time;
        // each waitFor round still advances the main looper by 50 ms, so the app's callbacks run
        // meanwhile.
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);

        assertFalse("no purchase is shown", buy.isFinishing());
        assertFalse(server.requests.contains("/store/point/verifypurchase.do"));
        String status = post("/store/point/status.do", "_session=" + SharedPreferenceManager.loadLoginInfo(app).session);
        // Spaces are removed first so "point":500 matches however the server spaces it; the body
        // itself is the failure message.
        assertTrue(status, status.replace(" ", "").contains("\"point\":500"));
        shadowOf(points).receiveResult(buyIntent, Activity.RESULT_CANCELED, null);
        // Clearing the text first makes the wait prove that the screen wrote 500 again after the
        // cancelled result, rather than the old text staying.
        points.binding.currentCmTextView.setText("");
        waitFor(() -> "500".contentEquals(points.binding.currentCmTextView.getText()));
    }

    /**
     * Posts the form body and returns the response text; for an error status HttpURLConnection
     * throws an IOException from getInputStream, which fails the test.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Polls for up to 40 s of real time: each round advances the main looper's clock by 50 ms,
     * checks the condition and sleeps 20 ms; the loop ends in an AssertionError.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
