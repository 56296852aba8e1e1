package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.app.Dialog;
import android.widget.EditText;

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
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.chat.ChatItemChargingDialog;
import emotion.onekm.ui.chat.ChatPointChargingDialog;
import onekm.standin.ChatRoutes;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/**
 * A has used up the day's free conversations: writing to B, a new partner, brings the chat item
 * dialog; with automatic point use ticked and too few points, the point dialog; with the points, the
 * message goes and the points are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatChargingTest {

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
    public void aNewConversationPastTheFreeOnesCostsPoints() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties config = new Properties();
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = StartRun.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        Members.of(server).getOrAdd("20002").language = "en"; // the room screen reads the partner's language
        ChatRoutes chats = ChatRoutes.of(server);
        chats.freeDailyChats = 0;
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class).setup().get(), "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        Robolectric.buildActivity(MainTabActivity.class).setup(); // logs A in to the chat service
        waitFor(VelmeRen::isLogin);

        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        waitFor(() -> chats.roomsOf("20002").size() == 1);
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hi B!");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatItemChargingDialog);
        Dialog items = ShadowDialog.getLatestDialog();
        items.findViewById(R.id.checkLayout).performClick(); // use points by themselves from now on
        items.findViewById(R.id.noButton).performClick();

        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatPointChargingDialog);
        assertTrue(chats.roomsOf("20002").get(0).chats.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        Members.of(server).get("20001").point = 5;
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> chats.roomsOf("20002").get(0).chats.size() == 1);
        assertEquals("Hi B!", chats.roomsOf("20002").get(0).chats.get(0).get("message").getAsString());
        assertEquals(5 - chats.chatPrice, Members.of(server).get("20001").point);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
