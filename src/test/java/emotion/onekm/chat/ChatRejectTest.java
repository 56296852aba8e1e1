/*
 * Drives two logins in one Robolectric app against a local Moquette MQTT broker and the
 * StandInServer. First B turns talks off from the chat tab's receive-setting dialog, then A's text
 * to B is refused. The test, logIn and waitFor share the broker and server fields. The broker and
 * the velmeren.mqtt.broker property are set up before either login, and stop logs out of the chat
 * service and shuts down the server and broker after the test. shows searches a dialog's view tree
 * for the notice text.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.VelmeRen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.ChatRoutes;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** B turns chats off in the chat tab's receive setting; A's text to B is then refused with the reject notice, and B's room stays empty. */
@RunWith(RobolectricTestRunner.class)
public class ChatRejectTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Server broker = new Server();
    /**
     * Set by the test through ChatSteps.serve and stopped in stop.
     */
    private StandInServer server;

    @After
    public void stop() {
        VelmeRen.logout();
        server.stop();
        broker.stopServer();
    }

    /** Logs the app in as id and opens the main tabs, which log it in to the chat service. */
    private MainTabActivity logIn(String id, String password) throws Exception {
        // A one-slot array lets the anonymous listener set a flag that the lambda below reads;
        // onFailure leaves it false, so a refused login ends in waitFor's timeout after 40
        // seconds.
        boolean[] in = {false};
        // idSignIn takes an Activity, so an AuthorizeActivity is built and set up just to pass it
        // in.
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, id, password, "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0], null);
        // visible() attaches the window, so its views can report isShown; the wait then needs both
        // the chat login and at least one client connected to the broker.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        waitFor(() -> VelmeRen.isLogin() && !broker.listConnectedClients().isEmpty(), null);
        return main;
    }

    @Test
    public void aRejectingUserRefusesTheText() throws Exception {
        int port;
        // Opening a ServerSocket on port 0 lets the system pick a free port; the socket closes at
        // the end of the try, so the broker can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        // The broker listens only on the loopback address, with persistence and telemetry turned
        // off.
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        // Points the velmeren.mqtt.broker property at this broker's port before either login
        // starts.
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        Members.of(server).getOrAdd("20002").language = "en"; // the room reads the partner's language
        SharedPreferenceManager.setServer(app);
        // Gives the secure setting ANDROID_ID a fixed value before any login runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");

        // B, in the chat tab, opens the receive setting and takes no talks.
        MainTabActivity main = logIn("20002", "secretB1!");
        // Switches the main tabs to index 3, the chat tab, where the receive-setting view is
        // found.
        main.scrollTabToTop(3);
        waitFor(() -> main.findViewById(R.id.stateRippleView) != null, null);
        View state = main.findViewById(R.id.stateRippleView);
        OnScreen.touch(state);
        // Passing state makes waitFor draw it on every pass, so its ripple animation runs and the
        // tap reaches the handler that opens the setting dialog; the wait also needs the dialog's
        // no-talk button to be present.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_talk_no) != null, state);
        Dialog setting = ShadowDialog.getLatestDialog();
        OnScreen.click(setting.findViewById(R.id.btn_talk_no));
        OnScreen.click(setting.findViewById(R.id.btn_save));
        // The same Member object is read here and at the end, so the final assertion sees what the
        // server holds after A's attempt.
        Members.Member b = Members.of(server).get("20002");
        // Waiting for talkRejectType ALL makes sure B's setting is stored on the server before B
        // logs out.
        waitFor(() -> "ALL".equals(b.talkRejectType), null);
        // Logging B out of the chat service lets A log in on the same app.
        VelmeRen.logout();

        // A writes to B: the check refuses it, the notice shows and nothing reaches the room.
        logIn("20001", "secretA1!");
        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        // The send button is shown once the room screen has loaded.
        waitFor(() -> chat.findViewById(R.id.btn_send).isShown(), null);
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello B?");
        OnScreen.click(chat.findViewById(R.id.btn_send));
        String notice = app.getString(R.string.talk_reject_notice);
        // The setting dialog stays the latest dialog until a new one opens, so comparing against
        // it waits for a fresh dialog; shows then looks for the exact notice string anywhere in
        // that dialog's tree.
        waitFor(() -> ShadowDialog.getLatestDialog() != setting && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notice), null);
        // allMatch is also true on an empty list, so this passes whether or not a room for B was
        // made, as long as no room holds a chat.
        assertTrue(ChatRoutes.of(server).roomsOf("20002").stream().allMatch(room -> room.chats.isEmpty()));
        // A's attempt leaves B's stored setting unchanged.
        assertEquals("ALL", b.talkRejectType);
    }

    /**
     * Depth-first search that returns true once any TextView's text equals the given string;
     * contentEquals compares character content, so styled text matches too. Visibility is not
     * checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper (drawing ripple, whose animation hands the tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        // The canvas is sized once from the ripple's current bounds. Math.max keeps each side at
        // least 1 because Bitmap.createBitmap rejects a zero width or height, so an unmeasured 0x0
        // view gets a 1x1 bitmap.
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // Polls for up to 40 seconds of wall time. Each pass draws the ripple, advances the paused
        // main looper by 50 ms of its clock and checks done, then sleeps 20 ms so background
        // threads can answer.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        // Reaching the deadline fails the test instead of returning.
        throw new AssertionError("timed out");
    }
}
