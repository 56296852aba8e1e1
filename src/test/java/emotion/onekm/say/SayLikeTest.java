/*
 * Checks liking another user's post. The writer signs in and posts over HTTP, and the app signs in
 * as a second user and opens that post in SayReadActivity. Clicking the like control must raise
 * the count both in the screen's sayInfo and on the server, and show the liker's name there. Two
 * more clicks on the same screen are then checked through the intents they start: the report
 * button opens BlockingActivity for the writer, and the like-user button opens
 * SayLikeListActivity. That list, built from the same intent, must show the liker. post returns
 * the parsed JSON reply, and waitFor idles the main looper between checks.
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
import org.robolectric.annotation.GraphicsMode;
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
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.say.activity.SayLikeListActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, likes another user's post on its read screen and opens the list of who liked it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SayLikeTest {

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
    public void aLikeIsCountedAndTheLikeListShowsTheLiker() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        // The writer signs in over HTTP rather than through the app, so the post written next
        // belongs to a different user than the one the app logs in as.
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!")
                .getAsJsonObject("result").get("session").getAsString();
        String sayId = post("/say/write.do", "message=Coffee+by+the+river&_session=" + writer)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener ignores both outcomes, so the test polls the saved login info below to
        // learn when sign-in is done.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().visible().get();
        // Waits until the adapter exists and the like control has been bound inside the list,
        // since a click any earlier would find no view.
        waitFor(() -> read.adapter != null && read.binding.recyclerView.findViewById(R.id.ll_like_con) != null);
        OnScreen.click(read.binding.recyclerView.findViewById(R.id.ll_like_con));
        // The app's own copy of the post must show the like before the server is asked.
        waitFor(() -> read.sayInfo.like == 1);
        JsonObject say = post("/say/detail.do", "sayId=" + sayId).getAsJsonObject("result");
        assertEquals(1, say.getAsJsonObject("say").get("like").getAsInt());
        // recentLikeUser is searched as JSON text for the liker's name, and the whole result goes
        // into the failure message.
        assertTrue(say.toString(), say.get("recentLikeUser").toString().contains("tester_01"));
        // The on-screen count is polled separately, because it may change after sayInfo does.
        waitFor(() -> "1".equals(((TextView) read.binding.recyclerView.findViewById(R.id.tv_like_count_second)).getText().toString()));

        OnScreen.save(read, "say-read");
        OnScreen.click(read.binding.recyclerView.findViewById(R.id.iv_say_police)); // the report button blocks or reports the writer
        // getNextStartedActivity returns and removes the oldest started intent not yet taken, so
        // this call and the one below each see the intent from their own click.
        Intent report = shadowOf(read).getNextStartedActivity();
        assertEquals(BlockingActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the writer's name, not the viewer's.
        assertEquals("writer_02", report.getStringExtra("user_id"));

        OnScreen.click(read.binding.recyclerView.findViewById(R.id.rl_btn_like_user));
        Intent next = shadowOf(read).getNextStartedActivity();
        assertEquals(SayLikeListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is built from the very intent the read screen started, so it gets the
        // same extras.
        SayLikeListActivity likes = Robolectric.buildActivity(SayLikeListActivity.class, next).setup().get();
        waitFor(() -> find(likes.binding.recyclerView, "tester_01") != null);
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        // Matches only a TextView whose whole text equals text, searching depth first and
        // returning the first match, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body. The form is
        // sent unencoded, so callers must pass values that are already safe in a form.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This loop idles the main looper for 50 ms before every check, so pending work runs at
        // least once even if the condition is already true. After 15 seconds without success it
        // throws an AssertionError.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
