/*
 * A Robolectric test that starts the local server, builds the main tab activity and waits until
 * its exit dialog exists, then presses back twice. The first press checks that the dialog hides
 * its ad container and shows the message and buttons, and that cancel keeps the activity open. The
 * second press checks that OK finishes it. waitFor drives the main looper in 50 ms steps until a
 * condition holds, for up to 40 s.
 */
package emotion.onekm.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.base.CloseNativeAdDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** Back on the main tabs opens the close-ad dialog; with no ad filled it still asks, and OK leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class CloseAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Runs after the test, pass or fail, so the server that StartRun.serve started does not
     * outlive the test.
     */
    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void backAsksThroughTheCloseAdDialogAndItsOkLeavesTheApp() throws Exception {
        server = StartRun.serve(app);
        SharedPreferenceManager.setServer(app); // as the splash does at start
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> main.exitDialog != null); // built once the ad SDK reports it is up

        main.getOnBackPressedDispatcher().onBackPressed();
        // getLatestDialog gives the last dialog Robolectric saw, and it must be the activity's own
        // exitDialog instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CloseNativeAdDialog);
        assertSame(main.exitDialog, dialog);
        View buttons = dialog.findViewById(R.id.button_layout);
        // This is polled rather than checked once, because the buttons become visible only after
        // the looper has handled more work.
        waitFor(() -> dialog.isShowing() && buttons.getVisibility() == View.VISIBLE); // no fill: the buttons come alone
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_conatiner).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.messageTextView).getVisibility());

        OnScreen.click(dialog.findViewById(R.id.negativeButton)); // cancel: the app stays
        // Idling the main looper runs the dismissal and any finish request before the asserts read
        // the state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The second back press must show the same dialog object again, because the dialog and
        // buttons from the first round are reused here and the wait would time out otherwise.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> dialog.isShowing() && buttons.getVisibility() == View.VISIBLE);
        OnScreen.click(dialog.findViewById(R.id.positiveButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    /**
     * Each pass advances the looper by 50 ms and sleeps 20 ms of real time, so work on other
     * threads can also progress; when 40 s of wall time pass, the test fails on the assert instead
     * of hanging.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
