/*
 * Fills a server with one say by writer_02 and two by tester_01, all posted over HTTP, after
 * signing tester_01 in through the app. It opens UserSayListActivity for tester_01 and checks both
 * of that user's says show, with only two items loaded. It then opens the edit screen from the
 * list's edit button, selects the second say by its row tag and deletes it. The outcome is checked
 * on the client (list size, empty selection) and on the server (user list and detail call). find
 * walks the view tree for a row's text, post returns the parsed JSON reply, and waitFor runs the
 * main looper while polling.
 */
package emotion.onekm.say;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, opens my says as my profile does: only mine are listed, and the edit mode deletes the chosen one on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserSayListEditTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void myListShowsMySaysAndTheEditModeDeletesTheChosenOne() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        // post returns the parsed reply, so the session is read straight from result.session.
        String other = post("/user/login.do", "identifier=writer_02&passwd=secret456!").getAsJsonObject("result").get("session").getAsString();
        // A say by another user, which the list below must leave out.
        post("/say/write.do", "message=Not+mine&_session=" + other);
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        LoginInfo login = SharedPreferenceManager.loadLoginInfo(app);
        // Appended to each write so the says are stored under tester_01.
        String session = "&_session=" + URLEncoder.encode(login.session, "UTF-8");
        post("/say/write.do", "message=First+walk" + session);
        // The second say's id is later the tag of its row in the edit screen.
        String second = post("/say/write.do", "message=Second+walk" + session).getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();

        UserSayListActivity list = Robolectric.buildActivity(UserSayListActivity.class, new Intent(app, UserSayListActivity.class)
                .putExtra("user_id", login.userId).putExtra("user_name", login.userId)).setup().get();
        // find walks the whole view tree, so it only sees rows the RecyclerView has already laid
        // out.
        waitFor(() -> find(list.recyclerView, "Second walk") != null); // newest first
        // Scrolls to the older say and idles so its row is bound before it is searched for.
        list.recyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(list.recyclerView, "First walk"));
        // Three says exist on the server, but only tester_01's two are loaded.
        assertEquals(2, list.listInfo.getList().size()); // not the other user's

        // A plain performClick is enough here to start the edit screen.
        list.findViewById(R.id.editRippleView).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UserSayListEditActivity.class.getName(), next.getComponent().getClassName());
        UserSayListEditActivity edit = Robolectric.buildActivity(UserSayListEditActivity.class, next).setup().get();
        // Rows are tagged with their sayId, so the wait ends once the second say's row exists.
        waitFor(() -> edit.recyclerView.findViewWithTag(second) != null);
        edit.recyclerView.findViewWithTag(second).performClick();
        // Selecting one row sets the count text to "1".
        assertEquals("1", edit.countTextView.getText().toString());
        edit.findViewById(R.id.deleteRippleView).performClick();

        // The loaded list shrinking to one and the selection emptying together show the delete
        // finished on the client.
        waitFor(() -> edit.listInfo.getList().size() == 1 && edit.items.isEmpty());
        // Lists by userId alone, without the session.
        String mine = post("/say/userSayList.do", "userId=" + login.userId).getAsJsonObject("result").getAsJsonArray("items").toString();
        assertTrue(mine, mine.contains("First walk") && !mine.contains("Second walk"));
        // Asking for the deleted say's detail must answer with an error field.
        assertNotNull(post("/say/detail.do", "sayId=" + second).get("error"));
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        // Depth-first search that returns the first match in child order; the text must equal
        // exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The loop condition rechecks instanceof, so for a leaf view the body never runs and null
        // is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Same loop as in the other tests, but with a 15 s limit instead of 40 s.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
