/*
 * Checks that a chat message for A, arriving while no room is open, becomes a notification, and
 * that tapping it lands in that room. It runs an embedded MQTT broker and the ChatSteps server,
 * signs A in and brings up the chat-service login. B then acts as a separate client over raw HTTP
 * through json, creating a private room and sending into it. The saved tap intent is replayed into
 * a fresh MainTabActivity, whose started activities are searched for the room screen. Last,
 * PushMessagingService is driven directly: a new token must reach both preferences and the server,
 * and a pushed message must change the notification text.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.app.Notification;
import android.app.NotificationManager;

import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.VelmeRen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.utils.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import onekm.standin.ChatRoutes;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** A is on the main tabs with no room open; a message B sends A arrives, and the app posts a notification of it. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest { // users of its own: the app keeps room alarms it has seen for the whole run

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
    public void aMessageForAnotherRoomIsNotified() throws Exception {
        int port;
        // Port 0 yields a free port; the socket closes at once so the broker can take it.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties config = new Properties();
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        // The broker address is set as a system property before the server and the app's chat
        // client are built.
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20005", "secretE1!");
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class).setup().get(), "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        Robolectric.buildActivity(MainTabActivity.class).setup(); // logs A in to the chat service
        // Also waits for a connected broker client, so A's client has reached the broker before
        // B's message is sent.
        waitFor(() -> VelmeRen.isLogin() && !broker.listConnectedClients().isEmpty());

        // B, through its own client, writes to A
        String session = json("/user/login.do", "identifier=20005&passwd=secretE1!", null).getAsJsonObject("result").get("session").getAsString();
        String token = json("/user/registerVelmerenAccount.do", "userId=20005&_session=" + session, null).getAsJsonObject("result").get("jiverToken").getAsString();
        json("/users/login/token", "{\"userId\":\"20005\",\"deviceId\":\"device-b\",\"sessionToken\":\"" + token + "\"}", null);
        // The chat calls authenticate with Basic credentials of the form user|device:token,
        // Base64-encoded from UTF-8 bytes.
        String auth = "Basic " + Base64.getEncoder().encodeToString(("20005|device-b:" + token).getBytes(StandardCharsets.UTF_8));
        String roomId = json("/rooms/create/private", "{\"attendees\":[\"20005\",\"20001\"]}", auth).getAsJsonObject("chatRoom").get("roomId").getAsString();
        json("/chats/send", "{\"roomId\":\"" + roomId + "\",\"message\":\"Are you there?\",\"data\":{\"type\":0}}", auth);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Exactly one notification is expected for the single message.
        waitFor(() -> shadowOf(notifications).size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("20005 : Are you there?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent, as Robolectric saved it, is the intent a tap would
        // start; it must name B's room as channelUrl.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(roomId, tapped.getStringExtra("channelUrl"));

        // The tap: the splash hands the landing on to the main tabs (as DispatchRunnable does), which open B's room.
        MainTabActivity landed = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)
                .putExtra("landing_tab", tapped.getStringExtra("landing_tab")).putExtra("landing_id", tapped.getStringExtra("landing_id"))
                .putExtra("channelUrl", tapped.getStringExtra("channelUrl"))).setup().get();
        Intent room = shadowOf(landed).getNextStartedActivity(); // past any other screen the tabs open first (a profile upgrade)
        // Started activities are pulled one at a time until the room screen's intent appears,
        // skipping any screen started before it.
        while (room != null && !ChatVelmeRenDetailActivity.class.getName().equals(room.getComponent().getClassName())) {
            room = shadowOf(landed).getNextStartedActivity();
        }
        assertEquals(ChatVelmeRenDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(roomId, room.getStringExtra("channelUrl"));
        assertEquals("20005", room.getStringExtra("UserID"));

        // The push service: a new token is the push id, sent to the server for A; a pushed chat message is notified.
        PushMessagingService push = Robolectric.buildService(PushMessagingService.class).create().get();
        push.onNewToken("push-token-a");
        assertEquals("push-token-a", SharedPreferenceManager.getLoadPushId(app));
        // The server learns the token over the network, so this waits rather than checking at
        // once.
        waitFor(() -> "push-token-a".equals(Members.of(server).get("20001").pushId));
        // This payload carries a userName, and the expected text below uses Eve, where the message
        // sent earlier over HTTP showed the ID 20005.
        push.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "{\"messageId\":\"m2\",\"roomId\":\"" + roomId
                + "\",\"userId\":\"20005\",\"userName\":\"Eve\",\"message\":\"Still there?\",\"type\":\"user\",\"created\":1}").build());
        // Polls the first notification's text. String.valueOf turns a missing text into the string
        // null instead of throwing, so polling goes on.
        waitFor(() -> "Eve : Still there?".equals(String.valueOf(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
    }

    /** A form (or, with auth, JSON) request to the stand-in server, as a client sends it. */
    private com.google.gson.JsonObject json(String path, String body, String auth) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        if (auth != null) {
            http.setRequestProperty("Authorization", auth);
        }
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an HTTP error status, which fails the test. A
        // successful reply must be a JSON object.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Polls done for up to 40 s of wall time, advancing the main looper 50 ms of simulated time
     * per pass. It asserts the condition once more at the end so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
