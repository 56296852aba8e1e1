/*
 * Starts the local server, points the app at it, opens the e-mail verification screen, types an
 * address and presses next. It then waits for the nav host to show the code fragment and checks
 * that the server recorded a mail to the typed address. No user logs in.
 */
package emotion.onekm.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.EmailVerificationActivity;
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** The e-mail verification's first page: next asks the server to mail the code (MultiTypeCallback's kind 12), and its answer opens the code page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailVerificationSendTest {

    private StandInServer server;

    @After
    public void stopTheServer() {
        // Each test starts its own server, so each one must be stopped here.
        server.stop();
    }

    @Test
    public void theCodeIsMailedAndTheCodePageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StartRun.serve(app);
        SharedPreferenceManager.setServer(app);

        // as MainTabDialogAction opens it from the main tab's e-mail reminder
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class).setup().visible().get();
        OnScreen.save(screen, "EmailVerificationFirst");
        ((EditText) screen.findViewById(R.id.emailEditText)).setText("tester@example.com");
        waitFor(screen.findViewById(R.id.nextTextView)::isEnabled); // the page enables next once no wait is due
        OnScreen.click(screen.findViewById(R.id.nextTextView));
        // The second fragment takes the nav host's place only after the server has answered the
        // send request.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_activity_email_verification) instanceof EmailVerificationSecondFragment);
        // mailSent holds one entry per mail, with the address as its first field, and the first
        // entry must carry the typed address.
        assertEquals("tester@example.com", Members.of(server).mailSent.get(0)[0]);
        OnScreen.save(screen, "EmailVerificationCode");
    }

    /**
     * Each round advances the main looper by 50 ms so posted and delayed work runs, then sleeps 20
     * ms of real time so background threads such as HTTP answers can progress; after 40 seconds of
     * real time it fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
