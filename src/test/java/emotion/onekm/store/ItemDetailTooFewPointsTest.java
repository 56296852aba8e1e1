/*
 * Covers the refusal path of a store purchase. With 100 points seeded for the tester and a
 * 300-point item, the detail screen opened from the list shows the item's name, price and
 * description. Confirming the buy brings up a dialog carrying the server's refusal text. The
 * detail stays open, and the balance read back from the server is still 100. Sign-in, row lookup,
 * POST and looper pumping follow the same steps as the purchase test beside it.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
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

/** With 100 points, the detail of a 300-point item shows the server's item; its buy is refused with the server's message and no points go. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDetailTooFewPointsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Runs after the test whether it passed or not; the properties are JVM-wide, so they must not
     * leak into later tests.
     */
    @After
    public void stopTheServer() {
        server.stop();
        System.clearProperty("onekm.server.items");
        System.clearProperty("onekm.server.points");
    }

    @Test
    public void theDetailShowsTheServersItemAndTheBuyIsRefused() throws Exception {
        // Set before the server is started; the 300 price and the name "Visitors 30" are what the
        // detail assertions check.
        System.setProperty("onekm.server.items", "536870914:300:Visitors 30");
        System.setProperty("onekm.server.points", "tester_01:100");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener can only write through this array; a failed sign-in is noticed only when
        // waitFor times out.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        ItemStoreActivity store = Robolectric.buildActivity(ItemStoreActivity.class, new Intent(app, ItemStoreActivity.class)).setup().get();
        View[] row = {null};
        // Repeats until the list has bound the row for this key; the lambda also stores the row so
        // it can be clicked.
        waitFor(() -> (row[0] = rowOf(store.findViewById(R.id.recyclerView), "536870914")) != null);
        OnScreen.click(row[0]);
        // The click is only recorded by Robolectric, so the detail activity is built here from the
        // intent it recorded for a result.
        ItemStoreDetailActivity detail = Robolectric.buildActivity(ItemStoreDetailActivity.class, shadowOf(store).getNextStartedActivityForResult().intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor(() -> "Visitors 30".contentEquals(name.getText()));
        // The price renders as the number followed by "cm", so a 300 price reads "300cm".
        assertEquals("300cm", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(app.getString(R.string.item_detail_description_visitor), ((TextView) detail.findViewById(R.id.item_info)).getText().toString());

        OnScreen.save(detail, "store-ItemDetailTooFewPointsTest");
        OnScreen.click(detail.findViewById(R.id.item_buy));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Only the confirmation is shown here; the refusal comes back from the server and appears
        // in a later dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Matches gather in this list across passes, so once one pass finds the text the wait
        // ends.
        ArrayList<View> shown = new ArrayList<>();
        waitFor(() -> {
            // The latest dialog may still be the confirmation or may not be showing yet, so only a
            // showing dialog is searched for the server's message.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(shown, "This needs 300 points; you have 100.", View.FIND_VIEWS_WITH_TEXT);
            }
            return !shown.isEmpty();
        });
        // The refused buy must leave the detail open, whereas the successful purchase finishes it.
        assertFalse(detail.isFinishing());
        String points = post("/store/point/status.do", "_session=" + SharedPreferenceManager.loadLoginInfo(app).session);
        // A refused buy takes nothing, so the server still reports the seeded 100.
        assertTrue(points, points.replace(" ", "").contains("\"point\":100"));
    }

    /** The list row (or one inside it) whose tag is the item with this key. */
    private static View rowOf(View view, String key) {
        // Only the row container whose Item tag has this key counts, not the views inside it.
        if (view.getTag() instanceof Item && key.equals(((Item) view.getTag()).key) && view.getId() == R.id.rl_item_con) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) view).getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String post(String path, String form) throws Exception {
        // Writing the form after setDoOutput(true) turns the request into a POST.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass runs 50 ms of queued main-looper work before the check; after 40 seconds the
        // test fails with "timed out".
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
