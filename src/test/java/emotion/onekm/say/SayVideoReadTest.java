/*
 * Sets up a server with two users and has writer_02 post a say with a WAV voice file through the
 * HTTP API. It then signs tester_01 in through AuthorizeApiManager and opens SayReadActivity on
 * that say's id. The test runs the main looper until the post's media container and player appear,
 * clicks the player's fullscreen button and checks which activity was started next. The server
 * field is started in the test body and stopped by stopTheServer. The app's preferences are filled
 * by setServer and the sign-in before any screen opens, and waitFor is what advances the looper
 * between checks.
 */
package emotion.onekm.say;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.say.activity.FullscreenVideoActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Logged in, opens another user's voice post as the feed does: the post's player loads it, and its fullscreen button opens the full screen player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SayVideoReadTest {

    /**
     * The Robolectric application whose cache dir, content resolver and preferences every step
     * below shares.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        // Runs after the test whether it passed or failed, so the server started in the test is
        // stopped even when an assertion throws.
        server.stop();
    }

    @Test
    public void aVoicePostPlaysAndGoesFullScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("writer_02", "secret456!");
        server.addUser("tester_01", "secret123!");
        // Logs writer_02 in straight over HTTP rather than through the app; the reply's
        // result.session is the session the write call needs.
        String writer = post("/user/login.do", "identifier=writer_02&passwd=secret456!");
        writer = JsonParser.parseString(writer).getAsJsonObject().getAsJsonObject("result").get("session").getAsString();
        // The voice is sent as a file: URI string pointing at the cache file, not as uploaded
        // bytes.
        String voice = Uri.fromFile(silence(new File(app.getCacheDir(), "voice.wav"))).toString();
        // URLEncoder keeps the URI's ':' and '/' from breaking the form body; the sayId taken from
        // result.say is what the read screen is opened with.
        String sayId = JsonParser.parseString(post("/say/write.do", "message=Listen&shortformVoice=" + URLEncoder.encode(voice, "UTF-8") + "&_session=" + writer))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("say").get("sayId").getAsString();
        // Points the app at the server and fixes ANDROID_ID, both before idSignIn runs.
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener's callbacks are empty; success is detected by polling the saved login info,
        // so a failed sign-in shows up only as the waitFor time-out.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(Activity.class).setup().get(), "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);

        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so the rows get laid out and can be found.
        SayReadActivity read = Robolectric.buildActivity(SayReadActivity.class,
                new Intent(app, SayReadActivity.class).putExtra("say_id", sayId)).setup().visible().get();
        // The post's row is bound asynchronously, so the container is polled for rather than
        // looked up once.
        waitFor(() -> read.binding.recyclerView.findViewById(R.id.media_container) != null);
        OnScreen.assertReachable(read.binding.recyclerView.findViewById(R.id.media_container));
        // The player shows once it has loaded the voice, with its own controls (custom_exoplayer_open_control_view).
        View player = read.binding.recyclerView.findViewById(R.id.media_playerview);
        // The view is looked up once, but its visibility is polled because it turns visible only
        // after the voice has loaded.
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        OnScreen.save(read, "say-read-media");
        OnScreen.click(player.findViewById(R.id.exo_fullscreen_button));
        // No fullscreen screen is actually built; the intent the click started is only checked by
        // class name.
        assertEquals(FullscreenVideoActivity.class.getName(), shadowOf(read).getNextStartedActivity().getComponent().getClassName());
    }

    /** Half a second of silence as a WAV file, a voice as the recorder leaves it. */
    private static File silence(File file) throws Exception {
        // 4000 16-bit mono samples at 8000 Hz make 0.5 s, which is 8000 data bytes after the
        // 44-byte header.
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Standard WAV header in little-endian order: RIFF size 36 + 8000 = 8036, a 16-byte fmt
        // chunk with PCM format 1, one channel, 8000 Hz, byte rate 8000 * 2 = 16000, block align
        // 2, 16 bits, then data size 8000. The samples stay zero because ByteBuffer.allocate
        // zero-fills, which is the silence.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(wav.array());
        }
        return file;
    }

    private String post(String path, String form) throws Exception {
        // setDoOutput turns the request into a POST whose body is the form string.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // An HTTP error status makes getInputStream throw, so a refused call fails the test here.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round, so one that already holds returns at once;
        // otherwise each round idles the looper 50 ms and sleeps 20 ms of real time, for up to 40
        // s of wall clock.
        for (long end = System.currentTimeMillis() + 40000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
