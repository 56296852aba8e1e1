/*
 * Robolectric tests of reading a post in SayReadActivity: writing and deleting a comment, and
 * translating a post's or a comment's message. Setup writes straight to the StandInServer over
 * HTTP through post. It logs writer_02 in for a session and writes the post and, where needed, a
 * comment. In the comment tests tester_01 then signs in through AuthorizeApiManager. Screens are
 * driven with OnScreen clicks, and dialog entries are found by their text. comments reads the
 * server's copy of the list, shown scrolls the list to its end before find searches the view tree,
 * and waitFor runs the main looper until a condition holds.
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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, opens another user's post as the feed does, comments on it, then deletes the comment through its menu. */
@RunWith(RobolectricTestRunner.class)
public class SayCommentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aCommentIsWrittenShownAndDeleted() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        // writer_02 logs in over plain HTTP rather than through the app, to get a session for
        // writing the post as a member other than the tester.
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!")
                .getAsJsonObject("result").get("session").getAsString();
        // The body is form-encoded, so + is a space; the sayId from the answer is what
        // SayReadActivity is opened with.
        String sayId = post("/say/write.do", "message=Coffee+by+the+river&_session=" + writer)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        // As the feed opens a post (SayListFragment's row click).
        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().visible().get();
        // shown calls read.adapter.getItemCount, so this wait must come before any call to it.
        waitFor(() -> read.adapter != null);
        read.binding.etInput.setText("See you there");
        OnScreen.click(read.binding.btnSend);
        waitFor(() -> shown(read, "See you there") != null);
        // Checked on the server, not only on screen: the comment's text and its author tester_01
        // must both be in the list, and the JSON goes in the failure message.
        String comments = comments(sayId).toString();
        assertTrue(comments, comments.contains("See you there") && comments.contains("tester_01"));

        // The comment's menu offers to delete it, the alert asks, and its Delete deletes it.
        View row = shown(read, "See you there");
        // findViewById searches a view and its descendants, so climbing from the text view stops
        // at the first ancestor holding the option button, which is the comment's row.
        while (row.findViewById(R.id.iv_option) == null) {
            row = (View) row.getParent();
        }
        OnScreen.click(row.findViewById(R.id.iv_option));
        // The menu is the latest dialog, and its delete entry is found by the string resource's
        // text rather than by id.
        OnScreen.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.say_comment_delete_title)));
        // The confirmation alert is now the latest dialog, and its positive button deletes the
        // comment.
        OnScreen.click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Waits on the server first and then on the screen, so a comment that leaves the screen
        // but stays stored still fails.
        waitFor(() -> comments(sayId).getAsJsonArray("items").size() == 0);
        waitFor(() -> shown(read, "See you there") == null);

        OnScreen.click(read.binding.btnBack); // the feed is told that the post changed
        // Back must report RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
    }

    @Test
    public void aPostsTranslationGetsItsWholeMessageInTheDeviceLanguage() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!")
                .getAsJsonObject("result").get("session").getAsString();
        // In form encoding %26, %3F and %23 are &, ? and #, so the stored message is "Tea & cake?
        // #park" with those characters kept as text.
        String sayId = post("/say/write.do", "message=Tea+%26+cake%3F+%23park&_session=" + writer)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        SharedPreferenceManager.setServer(app);

        // No one signs in before this post is opened.
        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().visible().get();
        waitFor(() -> find(read.binding.recyclerView, "Tea & cake? #park") != null);
        View message = find(read.binding.recyclerView, "Tea & cake? #park");
        OnScreen.assertReachable(message);
        message.performLongClick(); // copy or translate
        // idle runs what the long click posted, so the copy or translate dialog exists before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.common_translation)));

        // Worked example: each space becomes %20, & becomes %26, ? becomes %3F and # becomes %23,
        // so none of them cuts the q parameter short and the whole message is sent; sl is auto and
        // tl is en.
        assertEquals("translate.google.com/m/translate?sl=auto&tl=en&q=Tea%20%26%20cake%3F%20%23park",
                shadowOf(read).getNextStartedActivity().getStringExtra("web_address"));
    }

    @Test
    public void aCommentsTranslationGetsItsWholeMessage() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!")
                .getAsJsonObject("result").get("session").getAsString();
        String sayId = post("/say/write.do", "message=Coffee+by+the+river&_session=" + writer)
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        // The comment is written by writer_02, so tester_01 reads another member's comment.
        post("/say/comment/write.do", "sayId=" + sayId + "&message=Tea+%26+cake%3F+%23park&_session=" + writer);
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().visible().get();
        waitFor(() -> read.adapter != null && shown(read, "Tea & cake? #park") != null);
        View row = shown(read, "Tea & cake? #park");
        // The same climb as above, from the comment's text to its row's option button.
        while (row.findViewById(R.id.iv_option) == null) {
            row = (View) row.getParent();
        }
        OnScreen.click(row.findViewById(R.id.iv_option)); // the comment's menu
        OnScreen.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.common_translation)));

        assertEquals("translate.google.com/m/translate?sl=auto&tl=en&q=Tea%20%26%20cake%3F%20%23park",
                shadowOf(read).getNextStartedActivity().getStringExtra("web_address"));
    }

    /**
     * Posts to the list endpoint and returns its "result" object, which holds the "items" array.
     */
    private JsonObject comments(String sayId) {
        try {
            return post("/say/comment/list.do", "sayId=" + sayId).getAsJsonObject("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The comment row's view that shows text, the list scrolled to its end (as a reader scrolls), or null. */
    private static View shown(SayReadActivity read, String text) {
        // Scrolls to the last item so the newest comment row is bound; with 3 items it scrolls to
        // position 2, and idle lets the list lay out before the search.
        read.binding.recyclerView.scrollToPosition(read.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return find(read.binding.recyclerView, text);
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        // Only a whole-text match counts; the search is depth-first in child order and returns the
        // first match.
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
        // Turning on output with setDoOutput makes HttpURLConnection send a POST, and the form
        // goes as UTF-8 bytes.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, and callers let that fail the test.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles before each check, with a 15-second limit instead of the 40 used elsewhere in
        // these tests.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
