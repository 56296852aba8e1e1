package emotion.onekm.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.quavotor.onekm.OnekmApiListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** The settings tests' shared steps: the stand-in server, the app's log-in, taps and waiting on the main looper. */
final class SetSteps {

    final Application app;
    final StandInServer server;

    SetSteps(Application app) throws Exception {
        this.app = app;
        server = StartRun.serve(app);
        server.addUser("tester_01", "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Logs the app in as tester_01 through the log-in screen's sign-in. */
    void logIn() throws InterruptedException {
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "tester_01", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);
    }

    /** Taps ripple, if given; the intent that opens screen, once the app starts it (the screens started before it are passed over). */
    Intent opened(Class<?> screen, View ripple) throws InterruptedException {
        if (ripple != null) {
            OnScreen.touch(ripple);
        }
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()), ripple);
        return next[0];
    }

    /** Starts screen with intent as the app does, shown on the phone-sized screen. */
    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Taps OK on the dialog the app shows last. */
    static void confirm() {
        OnScreen.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Runs the main looper (drawing ripple, whose animation hands a tap on) until done holds. */
    static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
