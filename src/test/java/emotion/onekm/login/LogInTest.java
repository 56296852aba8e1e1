/*
 * Drives the log-in screen under Robolectric against a server that each test starts afresh. Each
 * test types into or taps the real AuthorizeActivity, then checks up to three results: the intent
 * the app starts next, the LoginInfo stored in shared preferences, and the server's record of
 * requests and sessions. The setup adds one user, points the app at the server and sets an
 * ANDROID_ID before the screen is built, and the after step stops the server. The helpers logIn
 * and tapRipple pump the main looper and draw the ripple buttons by hand, because those buttons
 * act only once their animation has been drawn out.
 */
package emotion.onekm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.TwitterDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.StickerUtils;
import onekm.standin.ChatRoutes;
import onekm.standin.StandInServer;
import unnamed.HttpHelper;

/** Logs in with an id and password on the app's log-in screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogInTest {

    /**
     * Used by every test to start the server, read preferences and catch started intents through
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private AuthorizeActivity screen;

    /**
     * Order matters: the server and its user exist before setServer points the app at it, and the
     * device id is set before setup, so the screen built last finds both in place.
     */
    @Before
    public void openTheLogInScreen() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app); // as the splash does at start
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // a device has one
        screen = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
    }

    /**
     * Runs after each test, so no server outlives its test.
     */
    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void theRightPasswordStoresTheSessionAndOpensTheMainTabs() throws Exception {
        Intent next = logIn("tester_01", "secret123!");

        assertNotNull("no screen opened after the log-in", next);
        // A null intent has already failed the assertNotNull above, so getComponent is only read
        // on a real intent.
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        LoginInfo info = SharedPreferenceManager.loadLoginInfo(app);
        assertTrue(info.isLogin);
        assertEquals("tester_01", info.userId);
        // The session stored on the device must resolve at the server to the same user, which ties
        // the stored value to a session the server issued.
        assertEquals("tester_01", server.sessionUser(info.session));
        // The log-in screen finishes itself once it hands over to the main tabs.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStickerSetAnsweredWithANullZipLeavesTheLogInDone() throws Exception {
        JsonObject hearts = new JsonObject();
        hearts.addProperty("stickerId", "hearts");
        ChatRoutes.of(server).stickers.put("tester_01", List.of(hearts)); // owned, not on the device: the log-in fetches it
        ChatRoutes.of(server).zipless.add("hearts"); // the server answers its download with zipUrl null
        assertNotNull(logIn("tester_01", "secret123!"));
        // Polls up to 2000 rounds of 50 ms of looper time plus 20 ms of real sleep. It waits until
        // the download request has reached the server and the HTTP client has no call running,
        // because the request alone can arrive before its answer is handled.
        for (int i = 0; i < 2000 && !(server.requests.contains("/sticker/download.do") && HttpHelper.client.dispatcher().runningCallsCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle(); // the answer reaches the main thread
        assertTrue(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // The answer without a zip leaves the sticker missing on the device while the log-in stays
        // stored.
        assertFalse(StickerUtils.chkSticker(app, "hearts"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysLoggedOut() throws Exception {
        Intent next = logIn("tester_01", "wrong-pass");

        // A refused log-in starts no screen, so logIn returns null once the error text shows, or
        // after its 40 s deadline.
        assertNull(next);
        // The request shows the server, not a check on the device, rejected the password.
        assertTrue(server.requests.contains("/user/login.do"));
        // ResultDispatcher kind 4 puts a wrong password's message (code -4) under the password field.
        TextView error = screen.findViewById(R.id.passwordErrorTextView);
        // isShown is true only if the view and all its ancestors are visible, so the message must
        // really be on screen and not only set.
        assertTrue(error.isShown() && error.getText().toString().contains("password"));
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anSnsSignInThatTheServiceRefusesShowsItAndLogsNobodyIn() throws Exception {
        OnScreen.assertReachable(screen.findViewById(R.id.agreeCheckBox));
        screen.findViewById(R.id.agreeCheckBox).performClick();
        OnScreen.save(screen, "LogIn");
        // Facebook, Google and Kakao each answer with a toast; tapRipple clears the toast record
        // first, so each check reads the toast from that button alone.
        for (int id : new int[]{R.id.facebookSignInRippleView, R.id.googleSignInRippleView, R.id.kakaoSignInRippleView}) {
            tapRipple(screen.findViewById(id));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not log in with"));
        }
        // Twitter instead starts TwitterDialog for a result, and the test builds that dialog by
        // hand from the intent the screen asked to start.
        tapRipple(screen.findViewById(R.id.twitterSignInRippleView));
        Intent twitter = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TwitterDialog.class.getName(), twitter.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TwitterDialog.class, twitter).setup().get();
        // Waits up to 200 rounds, at least 4 s of real sleep, for the dialog to finish itself.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The activities are built separately, so the dialog's result code and intent are handed
        // to the log-in screen by hand, which then shows the failure toast.
        shadowOf(screen).receiveResult(twitter, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The expected text is built from the app's own string resource with "Twitter" as its
        // argument.
        assertEquals(app.getString(R.string.authorize_sns_failed, "Twitter"), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("/user/login.do"));
        assertFalse(SharedPreferenceManager.loadLoginInfo(app).isLogin);
        assertFalse(screen.isFinishing());
    }

    /** A tap on a ripple button, drawn until the ripple hands it on (a toast or a screen). */
    private void tapRipple(View button) throws InterruptedException {
        ShadowToast.reset();
        OnScreen.touch(button);
        // The bitmap takes the button's own size, so the button must already have a non-zero width
        // and height or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            button.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Fills the screen's fields, ticks the agreement, taps sign-in and waits for the answer. */
    private Intent logIn(String id, String password) throws InterruptedException {
        OnScreen.assertReachable(screen.findViewById(R.id.idEditText));
        ((EditText) screen.findViewById(R.id.idEditText)).setText(id);
        OnScreen.assertReachable(screen.findViewById(R.id.passwordEditText));
        ((EditText) screen.findViewById(R.id.passwordEditText)).setText(password);
        OnScreen.assertReachable(screen.findViewById(R.id.agreeCheckBox));
        screen.findViewById(R.id.agreeCheckBox).performClick();
        View signIn = screen.findViewById(R.id.signInRippleView);
        OnScreen.touch(signIn);
        // Math.max(1, ...) keeps createBitmap from throwing while the button has no laid-out size
        // yet.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, signIn.getWidth()), Math.max(1, signIn.getHeight()), Bitmap.Config.ARGB_8888));
        // The request count is taken before the first draw, so only a request sent after the tap
        // counts toward an error ending.
        int served = server.requests.size();
        TextView idError = screen.findViewById(R.id.idErrorTextView);
        TextView passwordError = screen.findViewById(R.id.passwordErrorTextView);
        // The deadline is wall-clock, since the HTTP call runs on real threads; each round sleeps
        // 20 ms and moves the paused main looper 50 ms.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            signIn.draw(canvas); // the ripple hands the tap on when its animation is drawn out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns from the shadow's queue, so it
            // is read once and returned at once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || (server.requests.size() > served && idError.getText().length() + passwordError.getText().length() > 0)) {
                return next;
            }
        }
        return null;
    }
}
