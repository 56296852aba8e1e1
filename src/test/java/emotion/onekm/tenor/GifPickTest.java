/*
 * Runs the GIF picker against the StandInServer without signing in. It waits for the trending
 * list, searches, taps the single result, and checks the URL handed back in the result intent. It
 * then downloads that URL to confirm the server serves a GIF there. The request log must show both
 * the trending and the search path.
 */
package emotion.onekm.tenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.tenor.TenorGifActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/**
 * The chat's GIF picker, pointed at the stand-in server by the developer server setting: it shows
 * the trending GIFs, a search for "cat" leaves cat.gif alone, and tapping it hands its URL back.
 */
@RunWith(RobolectricTestRunner.class)
public class GifPickTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        // Stops the server that the test started.
        server.stop();
    }

    @Test
    public void searchingCatAndTappingItReturnsItsUrl() throws Exception {
        server = StartRun.serve(app);
        SharedPreferenceManager.setServer(app);
        // As the chat's GIF button opens it.
        TenorGifActivity picker = Robolectric.buildActivity(TenorGifActivity.class, new Intent(app, TenorGifActivity.class)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // Four items is the size of the trending list the server answers with.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertTrue(server.requests.contains("/tenor/v1/trending"));

        ((EditText) picker.findViewById(R.id.edit_search)).setText("cat");
        picker.findViewById(R.id.iv_search).performClick();
        // The adapter count alone is not enough: the child count waits for the row to be laid out,
        // so getChildAt(0) below exists.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        assertTrue(server.requests.contains("/tenor/v1/search"));

        grid.getChildAt(0).findViewById(R.id.gif_imageview).performClick();
        ShadowActivity screen = shadowOf(picker);
        // The tap finishes the picker at once, so no wait is needed.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        String url = screen.getResultIntent().getStringExtra("TenorGifUrl");
        // The URL is built on the server's base URL, so the download below reaches the same
        // server.
        assertEquals(server.baseUrl() + "/tenor/media/cat.gif", url);
        try (InputStream in = new URL(url).openStream()) {
            // ISO_8859_1 maps each byte to one char, so the GIF89a header bytes can be compared as
            // text.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("GIF89a"));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows 15 seconds; each pass runs 50 ms of main-looper work.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
