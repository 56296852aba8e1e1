/*
 * Checks sharing another user's post. The writer signs in and posts over HTTP with isSharable=Y.
 * The app signs in as a second user and opens that post in SayReadActivity, where a click on the
 * share control must start a chooser. The send intent inside the chooser must carry the shortened
 * message and a link under the server's base URL. Both the screen's count and the server's
 * sayShareCount must then reach 1. post returns parsed JSON, and waitFor idles the main looper
 * while it polls.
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, shares another user's sharable post from its read screen: the share sheet carries the post's link, and the server counts the share. */
@RunWith(RobolectricTestRunner.class)
public class SayShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theShareButtonSendsThePostsLinkAndCountsTheShare() throws Exception {
        // A new server for this test, stopped by stopTheServer afterwards.
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        // The writer signs in over HTTP, so the post belongs to a different user than the one the
        // app logs in as.
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!")
                .getAsJsonObject("result").get("session").getAsString();
        // isSharable=Y is the value the last assertion reads back as true.
        String sayId = post("/say/write.do", "message=Sunset+over+the+old+bridge+tonight&isSharable=Y&_session=" + writer)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener ignores both outcomes, so the test polls the saved login info instead.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().get();
        // Waits for the share control to be bound inside the list before clicking it.
        waitFor(() -> read.adapter != null && read.binding.recyclerView.findViewById(R.id.ll_share_con) != null);
        read.binding.recyclerView.findViewById(R.id.ll_share_con).performClick();

        // The click starts a chooser rather than the send intent itself. The send intent travels
        // inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(read).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text has the message cut to "Sunset over" and then " ... ", followed by a
        // link built from the server's base URL, /say/ and the post id.
        assertEquals("[1km] Sunset over ... " + server.baseUrl() + "/say/" + sayId, send.getStringExtra(Intent.EXTRA_TEXT));
        TextView count = read.binding.recyclerView.findViewById(R.id.tv_share_count);
        // The count text is compared with the app's own formatted string for 1. It is polled so
        // that an update arriving after the click still passes.
        waitFor(() -> app.getString(R.string.say_detail_share_count, 1).equals(count.getText().toString()));
        JsonObject say = post("/say/detail.do", "sayId=" + sayId).getAsJsonObject("result").getAsJsonObject("say");
        assertEquals(1, say.get("sayShareCount").getAsInt());
        assertTrue(say.toString(), say.get("isSharable").getAsBoolean());
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        // setDoOutput makes HttpURLConnection send a POST with the form, unencoded, as its body.
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper for 50 ms before every check, so pending work runs at least once.
        // After 15 seconds without success it throws an AssertionError.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
