/*
 * Drives the app's first start through StartRun until the consent screen is on top, then checks
 * both outcomes of its confirm button against a StandInServer started on the app's own API port.
 * Ticking all four required boxes must finish the screen and hand its result to the main tab
 * activity. A /tos/put.do request must follow, and the consent read back through /tos/get.do must
 * show four sections true and MARKETING false. Ticking one box must keep the screen open, show a
 * toast and send nothing. Each test starts its own server in reachTerms, and stopServer shuts it
 * after the test.
 */
package emotion.onekm.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.terms.AppTermsActivity;
import emotion.onekm.ui.terms.AppTermsUtils;
import onekm.standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTermsConsentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private Activity main;
    private Activity terms;

    /** Follows the first start to the terms screen; the stand-in server comes back at the address the app was given. */
    private void reachTerms() throws Exception {
        StartRun run = new StartRun(new File("target/screens-terms"), System.out);
        run.run();
        // The main tab activity is kept so the terms screen's result can be delivered to it later;
        // run() must have left the terms screen as the last entry of run.activities.
        main = run.activities.stream().filter(a -> a instanceof MainTabActivity).findFirst().get();
        terms = run.activities.get(run.activities.size() - 1);
        assertTrue(terms instanceof AppTermsActivity);
        // The server can only start after the run, because its port comes from base_api_url in the
        // OtherData preferences; Uri.getPort gives -1 if that URL names no port.
        String base = app.getSharedPreferences("OtherData", Context.MODE_PRIVATE).getString("base_api_url", null);
        server = new StandInServer(Uri.parse(base).getPort()).start();
    }

    @After
    public void stopServer() {
        // server is still null when reachTerms fails before starting it, so the guard keeps
        // stopServer from hiding that failure behind a NullPointerException.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void agreeingSendsTheConsentAndClosesTheScreen() throws Exception {
        reachTerms();
        // The marketing box is never ticked, which is why MARKETING must come back false below.
        for (int id : new int[]{R.id.serviceCheckBox, R.id.privacyCheckBox, R.id.locationCheckBox, R.id.ageCheckBox}) {
            OnScreen.assertReachable(terms.findViewById(id));
            terms.findViewById(id).performClick();
        }
        OnScreen.save(terms, "AppTerms");
        OnScreen.click(terms.findViewById(R.id.confirmTextView));
        assertTrue(terms.isFinishing());
        ShadowActivity shadow = shadowOf(terms);
        // The result the terms screen set is handed to the main activity, with the terms intent as
        // the request, so the main activity's result handling runs; the consent request is
        // expected to follow from it.
        shadowOf(main).receiveResult(terms.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // At most 100 rounds: each advances the paused main looper by 100 ms and sleeps 50 ms of
        // real time for the server thread, so about 10 s of looper time and 5 s of real time pass
        // before the assertion below fails.
        for (int i = 0; i < 100 && !server.requests.contains("/tos/put.do"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(server.requests.contains("/tos/put.do"));
        URL url = new URL(server.baseUrl() + "/tos/get.do?userId=" + AppTermsUtils.getTempUserId(app));
        JsonObject tos;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Expects {"tos": {SECTION: {"status": bool}}}; a missing section makes
            // getAsJsonObject return null, and the test then fails with a NullPointerException.
            tos = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("tos");
        }
        for (String section : new String[]{"TOS", "PRIVACY", "LOCATION", "AGE"}) {
            assertTrue(section, tos.getAsJsonObject(section).get("status").getAsBoolean());
        }
        assertFalse(tos.getAsJsonObject("MARKETING").get("status").getAsBoolean());
    }

    @Test
    public void agreeingWithoutTheRequiredBoxesSendsNothingAndStays() throws Exception {
        reachTerms();
        OnScreen.assertReachable(terms.findViewById(R.id.serviceCheckBox));
        terms.findViewById(R.id.serviceCheckBox).performClick();
        OnScreen.click(terms.findViewById(R.id.confirmTextView));
        // Gives any work the click posted a second of looper time before the negative checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(terms.isFinishing());
        assertEquals(app.getString(R.string.permission_agree_for_use), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("/tos/put.do"));
    }
}
