/*
 * Drives SayWriteActivity against a server that @Before starts with tester_01, signs in through
 * AuthorizeApiManager and opens the write screen for; @After stops that server. Two tests type
 * text and press send, then judge the outcome both from the activity (finishing, result code) and
 * from the server's own list of the user's posts fetched over HTTP. The third grants recording
 * permissions, checks that the voice button shows the record dialog and the video button fires a
 * video-capture intent. It then answers that intent with a file, drives the trim screen it starts,
 * and reads the upload back from the server URL the adapter holds.
 */
package emotion.onekm.say;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import com.quavotor.onekm.OnekmApiListener;
import emotion.onekm.start.StartRun;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.ui.say.dialog.SayVoiceRecordDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Writes a say on the app's write screen, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SayWriteTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Read back after sign-in; its userId and session are what myPosts sends.
     */
    private LoginInfo login;
    private SayWriteActivity screen;

    @Before
    public void logInAndOpenTheWriteScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app); // as the splash does at start
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The callbacks are empty; the waitFor below detects success from the saved login info
        // instead.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            @Override public void onSuccess(Object object) { }
            @Override public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin); // as AuthorizeActivity signs in
        login = SharedPreferenceManager.loadLoginInfo(app);
        // setup().visible() lays out and attaches the screen so the clicks OnScreen sends reach
        // its views.
        screen = Robolectric.buildActivity(SayWriteActivity.class, new Intent(app, SayWriteActivity.class)).setup().visible().get();
    }

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aTextPostIsStoredAndTheScreenCloses() throws Exception {
        write("Hello from the park");
        // Sending goes to the server asynchronously; the screen finishing is the sign it was
        // accepted.
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonArray items = myPosts();
        // Exactly one item shows a single send stored one post and no more.
        assertEquals(1, items.size());
        assertTrue(items.get(0).toString().contains("Hello from the park"));
    }

    @Test
    public void anEmptyPostIsRefusedAndNothingIsStored() throws Exception {
        // Whitespace alone is treated as empty text here, so the screen must refuse it.
        write("   ");
        // A refusal has no event to wait for, so the looper is run 2 s ahead, real time is given
        // for work off the main thread, and the queue is drained once more before checking that
        // nothing happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Still open, with no post on the server, is how the refusal shows.
        assertFalse(screen.isFinishing());
        assertEquals(0, myPosts().size());
    }

    /**
     * Sets the text directly on the field, then clicks send the way a tap would.
     */
    private void write(String text) {
        ((EditText) screen.findViewById(R.id.edit_message)).setText(text);
        OnScreen.click(screen.findViewById(R.id.btn_send));
    }

    @Test
    public void theVoiceAndVideoButtonsOpenTheirRecordersAndATrimmedVideoIsAdded() throws Exception {
        // Granted up front; the test expects both buttons to open their recorders without a
        // permission step.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        OnScreen.save(screen, "say-write");
        OnScreen.click(screen.binding.btnVoiceAdd);
        // The record dialog is only checked by type and then closed before the video step.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SayVoiceRecordDialog);
        ShadowDialog.getLatestDialog().dismiss();

        OnScreen.click(screen.binding.btnVideoAdd); // the camera records, then the trim screen shows the video
        // No camera runs; the test takes the intent the screen started and answers it itself.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        java.io.File video = new java.io.File(app.getCacheDir(), "camera.mp4");
        // Eight bytes are written so the upload can be checked by its length at the end.
        java.nio.file.Files.write(video.toPath(), new byte[] {0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        // receiveResult delivers the result as onActivityResult would, with the file: URI as its
        // data.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent trim = shadowOf(screen).getNextStartedActivity();
        assertEquals(SayVideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        // The trim screen is built from the very intent the write screen started, so it gets the
        // same extras.
        SayVideoTrimActivity trimScreen = Robolectric.buildActivity(SayVideoTrimActivity.class, trim).setup().visible().get();
        OnScreen.click(trimScreen.binding.topRightTextview); // done uploads the video
        waitFor(trimScreen::isFinishing);
        // Hands the trim screen's result code and intent back to the write screen, completing the
        // round trip Robolectric does not make by itself.
        shadowOf(screen).receiveResult(trim, shadowOf(trimScreen).getResultCode(), shadowOf(trimScreen).getResultIntent());
        String url = screen.adapter.getVideoPath();
        // The URL must lie under /s3/say/ on this server, showing the upload reached it; the
        // assertion message prints the actual URL on failure.
        assertTrue(url, url.startsWith(server.baseUrl() + "/s3/say/"));
        try (java.io.InputStream stored = new URL(url).openStream()) {
            // 8 bytes read back match the 8 bytes written at the camera step.
            assertEquals(8, stored.readAllBytes().length);
        }
    }

    /** The user's posts as the server lists them (/say/userSayList.do). */
    private JsonArray myPosts() throws Exception {
        // Lists posts for login.userId; setDoOutput makes this a POST with the form below as body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/say/userSayList.do").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The session is URL-encoded so its value cannot break the form.
            out.write(("userId=" + login.userId + "&_session=" + URLEncoder.encode(login.session, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // The delimiter \A makes next() return the whole stream as one token.
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = JsonParser.parseString(in.next()).getAsJsonObject();
            // A reply without result or items throws here, failing the calling test.
            return reply.getAsJsonObject("result").getAsJsonArray("items");
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Same polling loop as the read test: condition first, then 50 ms of looper time and 20 ms
        // of sleep per round, up to 40 s.
        for (long end = System.currentTimeMillis() + 40000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
