/*
 * Drives one purchase from start to finish against the StandInServer that StartRun.serve returns.
 * It seeds an item and a 500-point balance, signs in, finds the item's row in the store list,
 * opens the detail from the intent the row click records, and confirms the buy dialog. It then
 * asks the server itself for the balance and the item's purchase flag, so it checks what was
 * stored and not only what the screen shows. waitFor pumps the main looper between checks so the
 * app's callbacks can run.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.store.Item;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.ui.store.activity.ItemStoreDetailActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in with 500 points, opens the item store, an item's detail, and buys it through the buy dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemBuyWithPointsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set inside the test, so stopTheServer expects the test to have reached StartRun.serve.
     */
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        // System properties are global to the JVM, so they are cleared here to keep the next test
        // from inheriting this item list and balance.
        System.clearProperty("onekm.server.items");
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void theBuyDialogTakesThePointsOnTheServerAndClosesTheDetail() throws Exception {
        // Set before the server is started; the key, the 200 price and the name are what the row
        // search, the dialog text and the detail title match later.
        System.setProperty("onekm.server.items", "536870913:200:Favorite 180:2");
        System.setProperty("onekm.server.points", "tester_01:500");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-slot array lets the anonymous listener set the flag; onFailure does nothing, so a
        // refused sign-in shows up only as waitFor's timeout.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        // as the profile tab's shop button opens it
        ItemStoreActivity store = Robolectric.buildActivity(ItemStoreActivity.class, new Intent(app, ItemStoreActivity.class)).setup().get();
        View[] row = {null};
        // The list fills after a server round trip, so the lookup repeats until the row is bound;
        // the assignment inside the lambda keeps the view for the click.
        waitFor(() -> (row[0] = rowOf(store.findViewById(R.id.recyclerView), "536870913")) != null);
        OnScreen.click(row[0]);
        // Robolectric records a started activity instead of launching it, so the detail screen is
        // built from the recorded intent.
        Intent detailIntent = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(ItemStoreDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        ItemStoreDetailActivity detail = Robolectric.buildActivity(ItemStoreDetailActivity.class, detailIntent).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor(() -> "Favorite 180".contentEquals(name.getText()));
        OnScreen.save(detail, "store-ItemBuyWithPointsTest");
        OnScreen.click(detail.findViewById(R.id.item_buy));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the purchase is worded as one, with the balance it leaves
        assertEquals(app.getString(R.string.alert_item_store_buy_check, "200", "300"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The detail finishes only after the server answers the purchase, which is why a wait
        // follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The stored session goes out as the _session form field, so the server answers for the
        // signed-in tester.
        String session = "_session=" + SharedPreferenceManager.loadLoginInfo(app).session;
        String points = post("/store/point/status.do", session);
        // 500 points minus the 200 price leaves 300; spaces are stripped so the match holds
        // however the JSON is spaced.
        assertTrue(points, points.replace(" ", "").contains("\"point\":300"));
        String item = post("/store/checkItem.do", "itemId=536870913&" + session);
        assertTrue(item, item.replace(" ", "").contains("\"isPurchased\":1"));
    }

    /** The list row (or one inside it) whose tag is the item with this key. */
    private static View rowOf(View view, String key) {
        // The id check limits the match to the row container, even if views inside it carry the
        // same Item tag.
        if (view.getTag() instanceof Item && key.equals(((Item) view.getTag()).key) && view.getId() == R.id.rl_item_con) {
            return view;
        }
        // Searches depth first in child order; a leaf that does not match ends the loop at once
        // and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) view).getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String post(String path, String form) throws Exception {
        // setDoOutput(true) plus writing the body makes HttpURLConnection send a POST with the
        // form as its body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a refused request fails the test instead of
        // returning a body.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 40 seconds of wall time; each pass advances the main looper 50 ms, runs
        // what is due, then sleeps 20 ms so server threads can answer.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
