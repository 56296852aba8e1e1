/*
 * Drives the delete flow against a local server. It adds a user, signs in through
 * AuthorizeApiManager and writes a post over HTTP as that same user. It then opens the post in
 * SayReadActivity and taps the owner menu's entry followed by the confirm button. The helpers
 * share one pattern: waitFor polls a condition while running the main looper, tapInDialog looks
 * for a label in the newest dialog with find, and post sends a raw form and parses the JSON reply.
 * The test checks both the screen's result code and the server's answer for the deleted id.
 */
package emotion.onekm.say;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, opens one's own post and deletes it from the read screen's menu: the post is gone and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SayDeleteTest {

    /**
     * The Robolectric application, used as the context for preferences, resources and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of the test and stopped by stopTheServer after it.
     */
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theMenuDeletesMyPostAndClosesTheScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener ignores both outcomes, so the test polls the saved login info below to
        // learn when sign-in has finished.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // post sends the form exactly as given, so the session is URL-encoded here before it goes
        // into the body.
        String session = URLEncoder.encode(SharedPreferenceManager.loadLoginInfo(app).session, "UTF-8");
        // The post is written with the signed-in user's own session, so the read screen shows the
        // owner's menu for it.
        String sayId = post("/say/write.do", "message=Gone+by+noon&_session=" + session)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();

        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().get();
        // The menu is opened only after the post's details have arrived in sayInfo.
        waitFor(() -> read.sayInfo != null);
        read.binding.right.performClick();
        // The second entry of my_say_menu is the delete choice this flow uses. The next
        // tapInDialog call then finds the confirmation dialog, because getLatestDialog returns the
        // newest one.
        tapInDialog(app.getResources().getStringArray(R.array.my_say_menu)[1]);
        tapInDialog(app.getString(R.string.common_ok));
        waitFor(read::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        // For a deleted id, detail.do answers with an error object whose code is NOSAY. Reading
        // that body works only because the status is below 400, since HttpURLConnection's
        // getInputStream throws on 4xx and 5xx.
        assertEquals("NOSAY", post("/say/detail.do", "sayId=" + sayId).getAsJsonObject("error").get("code").getAsString());
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        // Matches only a TextView whose whole text equals text. The search goes depth first in
        // child order and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        // Runs pending main-thread work so that a dialog shown by the previous click exists before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Fails with the missing label in the message, instead of a NullPointerException on the
        // click.
        assertTrue("no " + text + " in the dialog", view != null);
        view.performClick();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that is already true returns at once
        // without idling. Otherwise each round advances the main looper by 50 ms and sleeps 20 ms,
        // giving up with "timed out" after 15 seconds.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
