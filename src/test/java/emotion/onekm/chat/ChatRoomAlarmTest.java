/*
 * Checks that turning a room's alarm off from the chat room's menu dialog changes what the
 * StandInServer stores. The test logs A in through idSignIn and starts the main tabs so the chat
 * service logs in. It then reads the alarm for the room with B over HTTP, opens the room, its menu
 * and the alarm row, and reads the alarm again. alarm and waitFor use the shared server field. The
 * broker and the velmeren.mqtt.broker property are set before any login, and stop shuts everything
 * down after the test.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.VelmeRen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import emotion.onekm.ui.chat.ChatDetailMenuDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** A, in a room with B, turns the room's alarm off from its menu: the server keeps it off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatRoomAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Server broker = new Server();
    private StandInServer server;

    @After
    public void stop() {
        VelmeRen.logout();
        server.stop();
        broker.stopServer();
    }

    @Test
    public void theMenuTurnsTheRoomsAlarmOffOnTheServer() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; the socket closes before the broker binds
        // that port.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties config = new Properties();
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        Members.of(server).getOrAdd("20002").language = "en"; // the room screen reads the partner's language
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The listener ignores both outcomes. The wait below polls the login info the app saves
        // instead, which stays false on a refused login until the wait times out.
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class).setup().get(), "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        // Only its start-up is needed here, so it is not made visible.
        Robolectric.buildActivity(MainTabActivity.class).setup(); // logs A in to the chat service
        waitFor(VelmeRen::isLogin);
        // The form names B as the target and reuses A's saved session; alarm posts it unchanged
        // both before and after the toggle.
        String alarmOfB = "targetUserId=20002&_session=" + SharedPreferenceManager.loadLoginInfo(app).session;
        // Before any change the server reports Y for this room.
        assertEquals("Y", alarm(alarmOfB));

        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        View menu = chat.findViewById(R.id.ll_menu);
        // Clicks only while no menu dialog is up, so the click repeats each pass until the screen
        // accepts it and a second dialog is never opened.
        waitFor(() -> { // the menu opens once the partner's profile is in
            if (!(ShadowDialog.getLatestDialog() instanceof ChatDetailMenuDialog)) {
                OnScreen.click(menu);
            }
            return ShadowDialog.getLatestDialog() instanceof ChatDetailMenuDialog;
        });
        ChatDetailMenuDialog dialog = (ChatDetailMenuDialog) ShadowDialog.getLatestDialog();
        // Waiting for true lets the dialog take the server's value first, so the click below
        // toggles from the loaded state.
        waitFor(() -> dialog.mIsAlarm); // the room's alarm as the server has it
        OnScreen.save(dialog.getWindow().getDecorView(), "chat-room-menu");
        OnScreen.click(dialog.findViewById(R.id.ll_alarm));
        // The field turns false once the toggle takes; the server is then read directly.
        waitFor(() -> !dialog.mIsAlarm);
        assertEquals("N", alarm(alarmOfB));
        // requests records the paths the server was asked for, so this shows the menu used the
        // update route.
        assertTrue(server.requests.contains("/alarm/talkRoom/update.do"));
    }

    /** The room alarm the server holds, as the app asks for it. */
    private String alarm(String form) throws Exception {
        // setDoOutput and writing the body make HttpURLConnection send a POST; the reply is parsed
        // as a JSON object and its result field is returned as a string, Y or N in this test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/alarm/talkRoom/info.do").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so a failing route fails the test.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result").getAsString();
        }
    }

    /**
     * Unlike the waitFor in the other tests, done is checked before idling, so a condition that is
     * already true returns without running the looper; at the deadline the final assertTrue
     * evaluates done again and fails with timed out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
