/*
 * Seeds today's photo item and two users with 1,000 points each, then has the rival bid 120
 * through raw HTTP calls before the app runs. The tester then signs in and bids 150 on the today
 * screen. Afterwards the test reads the tester's balance and the bid status back from the server.
 * post serves both to act as the rival beforehand and to inspect the server afterwards.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.store.activity.ItemTodayActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Another user has bid 120 for today's photo; the tester sees that bid on the today screen and bids 150. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TodayItemBidTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        System.clearProperty("onekm.server.items");
        // Both properties are JVM-wide and are cleared so later tests start unseeded.
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void theScreenListsTheServersBidsAndTheNewBidTakesThePoints() throws Exception {
        // Set before the server is started, together with both balances.
        System.setProperty("onekm.server.items", "268435457:100:Today photo");
        System.setProperty("onekm.server.points", "tester_01:1000,rival_02:1000");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        server.addUser("rival_02", "secret456!");
        // Pulls the session value out of the login JSON; (?s) lets .* cross newlines, and with no
        // match replaceAll returns the body unchanged.
        String rival = post("/user/login.do", "identifier=rival_02&passwd=secret456!").replaceAll("(?s).*\"session\":\\s*\"(\\w+)\".*", "$1");
        // The rival's 120 bid exists before the tester signs in, so the today screen sees it on
        // its first load.
        post("/store/payment.do", "itemId=268435457&point=120&_session=" + rival);
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        // as MainTabActivity.openToday opens it
        ItemTodayActivity today = Robolectric.buildActivity(ItemTodayActivity.class, new Intent(app, ItemTodayActivity.class)).setup().get();
        LinearLayout bids = today.findViewById(R.id.item_cost_list);
        // Waits for two children, with the rival's bid row at index 1.
        waitFor(() -> bids.getChildCount() == 2);
        TextView first = bids.getChildAt(1).findViewById(R.id.item_cost_user);
        assertTrue("rival_02".contentEquals(first.getText()));

        ((EditText) today.findViewById(R.id.item_store_photo_now_price_edit)).setText("150");
        OnScreen.save(today, "store-TodayItemBidTest");
        OnScreen.click(today.findViewById(R.id.item_buy));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The rival's bid already put payment.do in the request log, so the result intent is what
        // shows the tester's bid has finished.
        waitFor(() -> server.requests.contains("/store/payment.do") && shadowOf(today).getResultIntent() != null);

        String session = "_session=" + SharedPreferenceManager.loadLoginInfo(app).session;
        String points = post("/store/point/status.do", session).replace(" ", "");
        // 1,000 minus the 150 bid leaves 850; the rival's 120 came from the rival's own balance.
        assertTrue(points, points.contains("\"point\":850"));
        String status = post("/store/checkTodayBidStatus.do", session).replace(" ", "");
        // The count of 2 covers both bids, and 150 appearing before 120 in the body means the
        // higher bid is listed first.
        assertTrue(status, status.contains("\"biddingCount\":2") && status.indexOf("\"point\":150") < status.indexOf("\"point\":120"));
    }

    private String post(String path, String form) throws Exception {
        // The form is written after setDoOutput(true), which sends it as a POST body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails after 40 seconds, pumping 50 ms of main-looper time per pass.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
