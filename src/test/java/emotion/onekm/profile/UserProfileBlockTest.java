/*
 * Drives the block flow under Robolectric. A StandInServer is given two members, tester_01 signs
 * in through AuthorizeApiManager, and UserProfileActivity is opened on pest_02. A touch on the
 * siren ripple starts BlockingActivity for a result, and the test builds that sheet itself from
 * the captured intent. Its block button raises an AlertDialog, and the server must record the
 * block only after the positive button. The private waitFor runs the main looper between steps
 * while the server answers.
 */
package emotion.onekm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavotor.onekm.OnekmApiListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in, another user's profile menu blocks them: the confirmed block is kept by the server and the menu closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileBlockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopTheServer() {
        // The server is started inside the test, so it is stopped here whatever the test's
        // outcome.
        server.stop();
    }

    @Test
    public void theConfirmedBlockIsStoredByTheServerAndTheMenuCloses() throws Exception {
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        Members members = Members.of(server);
        members.getOrAdd("pest_02");
        SharedPreferenceManager.setServer(app);
        // Gives Settings.Secure a fixed ANDROID_ID before signing in rather than leaving it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeActivity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        // The sign-in listener does nothing, so success is detected from the stored login info
        // instead.
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);

        Intent intent = new Intent(app, UserProfileActivity.class); // as the photo list opens it
        intent.putExtra("userID", "pest_02");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
        waitFor(() -> profile.profileInfo != null, null);
        ShadowActivity profileShadow = shadowOf(profile);
        OnScreen.save(profile, "UserProfile");
        View siren = profile.findViewById(R.id.sirenRippleView);
        OnScreen.touch(siren);
        // A one-element array lets the lambda below keep the intent it took off the queue.
        ShadowActivity.IntentForResult[] menu = {null};
        // Each getNextStartedActivityForResult call removes one intent, so earlier starts are
        // skipped one per check until the BlockingActivity intent comes up; the ripple is passed
        // so it is drawn while waiting.
        waitFor(() -> (menu[0] = profileShadow.getNextStartedActivityForResult()) != null // past the screens the log-in opens
                && BlockingActivity.class.getName().equals(menu[0].intent.getComponent().getClassName()), siren);
        assertEquals("pest_02", menu[0].intent.getStringExtra("user_name"));

        BlockingActivity sheet = Robolectric.buildActivity(BlockingActivity.class, menu[0].intent).setup().get();
        assertEquals("pest_02", ((TextView) sheet.findViewById(R.id.title_textview)).getText().toString());
        OnScreen.save(sheet, "BlockingSheet");
        OnScreen.click(sheet.findViewById(R.id.btn_block));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checked while the dialog is still open, so tapping block alone must not reach the
        // server.
        assertTrue("blocked before the confirmation", members.get("tester_01").blocks.isEmpty());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the sheet to finish also gives the block request time to reach the server
        // before the assertions below.
        waitFor(sheet::isFinishing, null);
        assertTrue(server.requests.contains("/user/relation/block.do"));
        assertTrue(members.get("tester_01").blocks.contains("pest_02"));
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // Bitmap.createBitmap rejects a zero width or height, so a ripple not yet laid out (0 x 0)
        // is drawn onto a 1 x 1 bitmap.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        boolean held = false;
        // The condition is tested before each pass and its last value is kept in held. Each pass
        // draws the ripple, advances the main looper by 50 ms, then sleeps 20 ms of real time, for
        // up to 40 seconds.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !(held = done.getAsBoolean()); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails with "timed out" if the last check before the deadline was false.
        assertTrue("timed out", held);
    }
}
