/*
 * Drives one user's whole club creation against the local server, from log-in to the new club's
 * page. The category setting goes in before the server starts, and `waitFor` polls the main looper
 * while the server answers on its own threads. The steps run in a fixed order: log-in, the main
 * tabs' broadcast, the server's limit check, then the form and the limit dialog it opens, the
 * location and category results, a send that is refused without a photo, and a send that succeeds.
 * The club that reaches the server is then read back over plain HTTP and checked for the typed
 * text and the server's category id.
 */
package emotion.onekm.clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MessageHandlerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.club.activity.ClubAddActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;
import emotion.onekm.ui.club.activity.ClubAddLimitCheckDialogAct;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** Logged in, asks for a new club from the main tabs (the limit check), fills the club form, sends it before and after picking a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubCreateTest {

    /**
     * Robolectric's application, shared by every step for resources, the content resolver, started
     * intents and stored log-in.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set inside the test, not in a constructor, so the category property can be in place before
     * the server starts.
     */
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
        // System properties live for the whole JVM, so clearing it keeps the single category out
        // of later tests.
        System.clearProperty("onekm.server.clubCategories");
    }

    @Test
    public void theFormCreatesTheClubOnTheServerAndOpensIt() throws Exception {
        // One category, id 7; the form later waits for exactly one category and the stored club
        // must carry 7.
        System.setProperty("onekm.server.clubCategories", "7:Sports");
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        // Fixes the device's ANDROID_ID before the log-in screen is built and the sign-in is sent.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-slot array, because the anonymous listener may only capture effectively final
        // locals but still has to flip the flag.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        // `onFailure` does nothing, so a refused sign-in shows up as `waitFor` timing out after 15
        // seconds.
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Empties the started-activity queue so the wait below only looks at screens started after
        // the broadcast.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens the tabs open at start
        MessageHandlerManager.sendBroadcastEmpty(10033); // as the store does for "make a club"
        Intent[] next = {null};
        // Each poll takes one intent off the queue, so other screens started meanwhile are skipped
        // until the form's intent comes up.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && ClubAddActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // The form only opens after the server's limit check, so the check must already be on the
        // server's request log.
        assertTrue(server.requests.contains("/club/create/check.do"));

        // Built from the very intent the main tabs started, so the form gets whatever extras they
        // put on it.
        ClubAddActivity form = Robolectric.buildActivity(ClubAddActivity.class, next[0]).setup().visible().get();
        // The category list comes from the server asynchronously; one entry matches the single
        // category set above.
        waitFor(() -> form.categoryIds != null && form.categoryIds.length == 1);
        ShadowActivity screen = shadowOf(form);
        // The form starts the limit dialog itself, before any field is touched, so it is the first
        // intent on the form's own queue.
        Intent limit = screen.getNextStartedActivity();
        assertEquals("the limit dialog", ClubAddLimitCheckDialogAct.class.getName(), limit.getComponent().getClassName());
        ClubAddLimitCheckDialogAct notice = Robolectric.buildActivity(ClubAddLimitCheckDialogAct.class, limit).setup().visible().get();
        OnScreen.save(notice, "club-add-limit");
        OnScreen.click(notice.findViewById(R.id.btn_ok));
        assertTrue(notice.isFinishing());
        OnScreen.save(form, "club-add-form");
        ((EditText) form.findViewById(R.id.edit_name)).setText("Morning Runners");
        ((EditText) form.findViewById(R.id.edit_member_limit)).setText("50");
        ((EditText) form.findViewById(R.id.edit_intro)).setText("We run along the river every morning.");
        // The location row starts a picker; `receiveResult` hands the form an OK result with
        // address and coordinates as that picker would.
        OnScreen.click(form.findViewById(R.id.rl_location_con));
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("address", "Seoul").putExtra("latitude", "37.5").putExtra("longitude", "127.0"));
        OnScreen.click(form.findViewById(R.id.rl_category_con));
        // The picker answers with 0, yet the stored club must carry category 7, so the form has to
        // map the pick onto the server's id from `categoryIds`.
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("category_name", "Sports").putExtra("category_id", 0));
        OnScreen.click(form.findViewById(R.id.btn_send)); // no photo yet: the form asks for one and sends nothing
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        OnScreen.save(alert.getWindow().getDecorView(), "club-add-no-photo");
        assertEquals(app.getString(R.string.club_alert_guide_image), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        OnScreen.click(((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE));
        // Checked after the alert is closed, so neither the first send nor the dialog sent the
        // create request.
        assertFalse(server.requests.contains("/club/create.do"));
        form.pickerListener.onMessage(server.baseUrl() + "/upload/club.png"); // the picker's answer after the upload
        OnScreen.click(form.findViewById(R.id.btn_send));

        waitFor(() -> (next[0] = screen.getNextStartedActivity()) != null // the log-in's profile prompt may come first
                && ClubDetailActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // After a successful create, the form closes itself as it opens the club page.
        assertTrue(form.isFinishing());
        assertTrue(server.requests.contains("/club/create.do"));
        // Uses the new club's id from the page's intent and the session the log-in stored, just as
        // the app's own requests do.
        String club = post("/club/view.do", "clubId=" + next[0].getStringExtra("club_id")
                + "&_session=" + SharedPreferenceManager.loadLoginInfo(app).session);
        assertTrue(club, club.contains("Morning Runners") && club.contains("We run along the river every morning."));
        // Spaces are removed first, so the check holds however the server formats its JSON.
        assertTrue(club, club.replace(" ", "").contains("\"categoryId\":7"));
    }

    /** Asks the stand-in server what it stored, as the app would. */
    private String post(String path, String form) throws Exception {
        // Sends the form body as a POST with the default URL-encoded content type and returns the
        // response body as UTF-8; a non-2xx answer makes `getInputStream` throw.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Polls for up to 15 seconds of real time; each round runs 50 ms of queued main-looper work,
     * checks `done`, then sleeps 20 ms so server threads and their callbacks can move on.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        // Reached only when `done` never turned true, so the failing wait shows up as an assertion
        // error.
        throw new AssertionError("timed out");
    }
}
