package emotion.onekm.clubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.StandInServer;

/** The club tests' shared steps: the stand-in server with two users, the app's log-in, and asking the server what it stored. */
final class ClubSteps {

    static final String OWNER = "1001";
    static final String MEMBER = "1002";
    final Application app;
    final StandInServer server;

    ClubSteps(Application app) throws Exception {
        this.app = app;
        server = StartRun.serve(app);
        server.addUser(OWNER, "secret123!");
        server.addUser(MEMBER, "secret123!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Logs the app in as user (whose profile is upgraded, as joining and writing need). */
    void logIn(String user) throws Exception {
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, user, "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        app.getSharedPreferences("LoginData", 0).edit().putInt("profileUpgraded", 1).commit();
    }

    /** A session of user's own, for what the other user does on the server. */
    String session(String user) throws Exception {
        return result("/user/login.do", "identifier=" + user + "&passwd=secret123!").get("session").getAsString();
    }

    /** A club that user owns, made on the server; its id. */
    String club(String user, String name) throws Exception {
        return result("/club/create.do", "name=" + name + "&categoryId=1&memberLimit=20&description=Our+club&_session=" + session(user)).get("id").getAsString();
    }

    JsonObject result(String path, String form) throws Exception {
        return JsonParser.parseString(post(path, form)).getAsJsonObject().getAsJsonObject("result");
    }

    /** Asks the stand-in server, as the app would. */
    String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Clicks the button that shows text on the dialog shown last. */
    void clickOnDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
