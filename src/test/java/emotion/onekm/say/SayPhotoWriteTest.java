/*
 * Two tests on SayWriteActivity against a local server. The first picks a gallery image by
 * answering the screen's started activities by hand: the picker gets a file Uri and the test
 * writes the cropper's output. After the upload and send, the user's post list must hold one post
 * whose photo URL downloads to the same bytes as the file. The second writes a post with a photo
 * over HTTP and opens it for editing from SayReadActivity's menu. It types new text, removes the
 * photo and sends, then checks that the server keeps the new text and no photos. find, post and
 * waitFor serve both tests.
 */
package emotion.onekm.say;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, attaches a photo from the gallery on the write screen (crop, upload) and sends: the server's post holds the photo. */
@RunWith(RobolectricTestRunner.class)
public class SayPhotoWriteTest {

    /**
     * The Robolectric application, used for the cache directory, resources and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of each test and stopped by stopTheServer after it.
     */
    private StandInServer server;

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void aPickedPhotoIsUploadedAndPosted() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener ignores both outcomes, so the test polls the saved login info to learn when
        // sign-in is done.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // Kept for its userId, which lists the user's posts at the end.
        LoginInfo login = SharedPreferenceManager.loadLoginInfo(app);
        File picked = new File(app.getCacheDir(), "park.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 2 by 2 image of four colours. PNG ignores the quality value of 100 and stores the
            // pixels losslessly, and these file bytes are what the final download must match.
            Bitmap.createBitmap(new int[] {Color.GREEN, Color.BLUE, Color.RED, Color.WHITE}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        SayWriteActivity screen = Robolectric.buildActivity(SayWriteActivity.class, new Intent(app, SayWriteActivity.class)).setup().visible().get();
        ShadowActivity shadow = shadowOf(screen);
        OnScreen.click(screen.binding.btnPhotoAdd); // the camera or the gallery
        // The second entry of say_write_menu is the gallery choice.
        OnScreen.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getResources().getStringArray(R.array.say_write_menu)[1]));
        // Answers the picker intent with the file's Uri as if the user had chosen it, after which
        // the screen starts the cropper.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivity(); // the cropper writes its output to "path"
        // The test does the cropper's work: it copies the file named by filePath unchanged to
        // path, replacing any file already there, before returning RESULT_OK.
        Files.copy(new File(crop.getStringExtra("filePath")).toPath(), new File(crop.getStringExtra("path")).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // One path in the adapter means the photo has been taken in. That value is kept to compare
        // with the URL the server stores.
        waitFor(() -> screen.adapter.getPhotoListPath().size() == 1);
        String uploaded = screen.adapter.getPhotoListPath().get(0);
        OnScreen.click(screen.binding.btnSend);
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The server starts empty for this test, so the user's list holds only the post sent
        // above.
        JsonArray items = post("/say/userSayList.do", "userId=" + login.userId).getAsJsonObject("result").getAsJsonArray("items");
        assertEquals(1, items.size());
        JsonArray photos = items.get(0).getAsJsonObject().getAsJsonArray("photoUrlList");
        assertEquals(1, photos.size());
        assertEquals(uploaded, photos.get(0).getAsString());
        // Downloading the stored URL and comparing the bytes shows that the photo passed through
        // crop and upload unaltered.
        try (InputStream in = new URL(photos.get(0).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anEditKeepsTheTypedTextWhenItsPhotoIsRemoved() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // The photo URL and the session are URL-encoded because post puts the form into the body
        // exactly as given. Characters such as colon, slash or plus would otherwise be read
        // wrongly.
        String sayId = post("/say/write.do", "message=Old+words&photoUrlList=" + URLEncoder.encode(server.baseUrl() + "/s3/say/park.png", "UTF-8")
                + "&_session=" + URLEncoder.encode(SharedPreferenceManager.loadLoginInfo(app).session, "UTF-8"))
                .getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();

        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class, new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().get();
        waitFor(() -> read.sayInfo != null);
        read.binding.right.performClick(); // my post's menu: edit
        // Lets the owner menu dialog appear before it is searched. The first entry of my_say_menu
        // is edit.
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getResources().getStringArray(R.array.my_say_menu)[0]).performClick();
        // The edit screen is built from the intent the read screen started, so it opens with the
        // post's message and photo.
        SayWriteActivity edit = Robolectric.buildActivity(SayWriteActivity.class, shadowOf(read).getNextStartedActivity()).setup().visible().get();
        ((EditText) edit.findViewById(R.id.edit_message)).setText("New words");
        // The text is set before the photo is removed, so it survives the rebinding only if the
        // screen keeps typed text. The assertion on message depends on that.
        OnScreen.click(edit.binding.recyclerView.findViewById(R.id.btn_delete)); // the photo goes, the rows are bound again
        // Runs the rebinding on the main thread before the send button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.click(edit.binding.btnSend);
        waitFor(edit::isFinishing);

        JsonObject say = post("/say/detail.do", "sayId=" + sayId).getAsJsonObject("result").getAsJsonObject("say");
        assertEquals("New words", say.get("message").getAsString());
        // The removed photo must be gone from the saved post, not only from the screen.
        assertEquals(0, say.getAsJsonArray("photoUrlList").size());
    }

    /** The view under root that shows text, or null. */
    private static View find(View root, String text) {
        // Matches only a TextView whose whole text equals text, searching depth first in child
        // order. It returns null when nothing matches, so a caller that clicks the result fails on
        // a missing label.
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
        // Checks before each round, so a condition that is already true returns without idling.
        // Otherwise each round advances the main looper 50 ms and sleeps 20 ms, for up to 15
        // seconds.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
