/*
 * Holds two tests that sign user 1001 into the app, let ClubApiManager open the club today screen
 * for 1001's club, and build that screen from the intent it starts. In the first test, user 1002
 * bids 120 for a rival club over HTTP. The test then checks that the screen lists that bid, bids
 * 150 through the screen, and checks the list and a server balance of 850. The second lists no
 * organizers and expects the ClubInvalidDialog, whose close button finishes the screen.
 */
package emotion.onekm.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubApiManager;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;
import unnamed.ClubInvalidDialog;

/** Another owner's club bid 120 for the club today spot; the tester opens the club today screen for the own club, sees that bid and bids 150. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubTodayBidTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Clears all three properties although the second test sets only one, so no value from one
     * test reaches the next.
     */
    @After
    public void stopTheServer() {
        server.stop();
        System.clearProperty("onekm.server.items");
        System.clearProperty("onekm.server.points");
        System.clearProperty("onekm.server.clubOrganizers");
    }

    @Test
    public void theScreenListsTheServersClubBidsAndTheNewBidTakesThePoints() throws Exception {
        System.setProperty("onekm.server.items", "0x20000108:100:Club today");
        System.setProperty("onekm.server.points", "1001:1000,1002:1000");
        System.setProperty("onekm.server.clubOrganizers", "1001,1002"); // both leaders are subscribed
        server = StartRun.serve(app);
        server.addUser("1001", "secret123!");
        server.addUser("1002", "secret123!");
        String rival = session("1002");
        // The greedy (?s).* before "id" makes the regex keep the last "id" number in the response;
        // with no match, replaceAll returns the whole body unchanged.
        String rivalClub = post("/club/create.do", "name=Rivals&categoryId=1&memberLimit=20&description=Theirs&_session=" + rival).replaceAll("(?s).*\"id\":\\s*(\\d+).*", "$1");
        // The rival's 120 bid is placed directly on the server, so the screen opened later already
        // has one bid to list.
        post("/store/payment.do", "itemId=536871176&point=120&clubId=" + rivalClub + "&_session=" + rival);
        post("/club/create.do", "name=Hikers&categoryId=1&memberLimit=20&description=Ours&_session=" + session("1001"));
        ItemClubTodayActivity today = openClubToday();
        LinearLayout bids = today.findViewById(R.id.bidding_list);
        // Exactly one row is expected, the rival's bid, because Hikers has not bid yet.
        waitFor(() -> bids.getChildCount() == 1);
        assertEquals("Rivals", ((TextView) bids.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        ((EditText) today.findViewById(R.id.item_store_photo_now_price_edit)).setText("150");
        OnScreen.save(today, "store-ClubTodayBidTest");
        OnScreen.click(today.findViewById(R.id.item_buy));
        // After the tap both bids are expected, with the tester's 150 listed above the rival's
        // 120.
        waitFor(() -> bids.getChildCount() == 2);
        assertEquals("Hikers", ((TextView) bids.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        String points = post("/store/point/status.do", "_session=" + SharedPreferenceManager.loadLoginInfo(app).session).replace(" ", "");
        // 1001 started with 1000 points, and the 150 bid leaves 1000 - 150 = 850; the rival's 120
        // came from 1002's own 1000.
        assertTrue(points, points.contains("\"point\":850"));
    }

    /** The leader of a club that lapsed (no organizer subscription) is told so, and the notice's close button closes the bid screen. */
    @Test
    public void aLapsedClubsLeaderIsToldAndTheScreenCloses() throws Exception {
        System.setProperty("onekm.server.items", "0x20000108:100:Club today");
        server = StartRun.serve(app);
        server.addUser("1001", "secret123!");
        post("/club/create.do", "name=Hikers&categoryId=1&memberLimit=20&description=Ours&_session=" + session("1001"));
        ItemClubTodayActivity today = openClubToday();
        // isShowing is checked as well, since the latest dialog Robolectric knows of is not
        // necessarily still on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClubInvalidDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog lapsed = ShadowDialog.getLatestDialog();
        OnScreen.save(lapsed.getWindow().getDecorView(), "store-ClubTodayLapsed");
        OnScreen.click(lapsed.findViewById(R.id.cancel_textview));
        waitFor(today::isFinishing);
    }

    /** Logs 1001 in and opens the club today screen as the item store's club today row does for the one club the tester owns. */
    private ItemClubTodayActivity openClubToday() throws Exception {
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-element array carries the result out of the anonymous listener; a failed sign-in
        // leaves it false and waitFor times out.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "1001", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        ClubApiManager.biddingClubToday(logIn, "MystoreClubToday");
        Intent[] opened = {null};
        // biddingClubToday must start an activity from logIn; the wait keeps the intent it
        // started.
        waitFor(() -> (opened[0] = shadowOf(logIn).getNextStartedActivity()) != null);
        // The intent must name Hikers, the only club 1001 created.
        assertEquals("Hikers", opened[0].getStringExtra("ClubName"));
        return Robolectric.buildActivity(ItemClubTodayActivity.class, opened[0]).setup().get();
    }

    private String session(String user) throws Exception {
        // Logs the user in over HTTP and cuts the session value out of the JSON text; for example,
        // a body containing "session": "ab12" gives ab12, and the greedy regex takes the last such
        // field.
        return post("/user/login.do", "identifier=" + user + "&passwd=secret123!").replaceAll("(?s).*\"session\":\\s*\"(\\w+)\".*", "$1");
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Polls up to 40 s of real time, advancing the main looper 50 ms and sleeping 20 ms per round,
     * then throws an AssertionError.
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
