/*
 * Tests chat charging against two local servers. One is an embedded Moquette MQTT broker on a free
 * port. The other is the HTTP server from ChatSteps.serve, seeded with three users and no free
 * daily chats. A signs in, and the main tabs bring up the chat-service login; each room screen is
 * then built directly from a partner ID. The first send is paid through the chat item dialog. The
 * second ticks automatic point use and must stop at the point dialog until A's points are raised.
 * Results are read back from ChatRoutes, and teardown logs out of the chat service before stopping
 * both servers.
 */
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
import org.robolectric.annotation.GraphicsMode;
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
import emotion.onekm.ui.chat.ChatItemChargingDialog;
import emotion.onekm.ui.chat.ChatPointChargingDialog;
import onekm.standin.ChatRoutes;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/**
 * A has used up the day's free conversations: writing to B, a new partner, brings the chat item
 * dialog, whose "one chat" buys a chat with the store's points and sends the message; writing to C
 * with automatic point use ticked and too few points brings the point dialog; with the points, the
 * message goes and the points are taken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // Binding port 0 lets the system pick a free port. The socket is closed at once so the
        // broker can bind that same port.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties config = new Properties();
        // Persistence is turned off so the broker keeps no stored state between runs. The values
        // are copied into Properties, the type startServer takes.
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        // Set only around building the server and cleared right after, so the property does not
        // stay set for any later server built in the same JVM.
        System.setProperty("onekm.server.points", "20001:3"); // the store's points: one chat's price
        server = ChatSteps.serve(app);
        System.clearProperty("onekm.server.points");
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        server.addUser("20003", "secretC1!");
        Members.of(server).getOrAdd("20002").language = "en"; // the room screen reads the partner's language
        Members.of(server).getOrAdd("20003").language = "en";
        ChatRoutes chats = ChatRoutes.of(server);
        // With zero free daily chats, every new partner is past the free ones, which is what makes
        // sending to B and to C ask for payment.
        chats.freeDailyChats = 0;
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class).setup().get(), "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin);
        Robolectric.buildActivity(MainTabActivity.class).setup(); // logs A in to the chat service
        // Sending needs the chat-service login, so the test waits for it after the main tabs are
        // built.
        waitFor(VelmeRen::isLogin);

        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        // Waiting for both the server's room with B and a shown send button ensures the room
        // exists before the message is typed.
        waitFor(() -> chats.roomsOf("20002").size() == 1 && chat.findViewById(R.id.btn_send).isShown());
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hi B!");
        OnScreen.click(chat.findViewById(R.id.btn_send));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatItemChargingDialog);
        Dialog items = ShadowDialog.getLatestDialog();
        OnScreen.save(items.getWindow().getDecorView(), "chat-item-charging");
        OnScreen.click(items.findViewById(R.id.oneButton)); // buy one chat with the 3 points: the message goes
        // One stored message in B's room shows that the purchase went through and the send
        // followed it.
        waitFor(() -> chats.roomsOf("20002").get(0).chats.size() == 1);
        assertEquals("Hi B!", chats.roomsOf("20002").get(0).chats.get(0).get("message").getAsString());

        // To C, past the free ones and with no chat left: automatic point use, too few points, then enough.
        ChatVelmeRenDetailActivity toC = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20003")).setup().get();
        waitFor(() -> chats.roomsOf("20003").size() == 1 && toC.findViewById(R.id.btn_send).isShown());
        ((EditText) toC.findViewById(R.id.et_input)).setText("Hi C!");
        OnScreen.click(toC.findViewById(R.id.btn_send));
        // The identity check against items skips the dialog from B's room, which stays the latest
        // dialog until C's appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatItemChargingDialog && ShadowDialog.getLatestDialog() != items);
        Dialog items2 = ShadowDialog.getLatestDialog();
        OnScreen.click(items2.findViewById(R.id.checkLayout)); // use points by themselves from now on
        // Closing with no after ticking the box leaves automatic point use on without buying
        // anything. The next send then goes to points directly.
        OnScreen.click(items2.findViewById(R.id.noButton));

        OnScreen.click(toC.findViewById(R.id.btn_send));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatPointChargingDialog);
        Dialog pointDialog = ShadowDialog.getLatestDialog();
        OnScreen.save(pointDialog.getWindow().getDecorView(), "chat-point-charging");
        // While the point dialog is up, nothing has reached C's room.
        assertTrue(chats.roomsOf("20003").get(0).chats.isEmpty());
        OnScreen.click(pointDialog.findViewById(R.id.noButton));

        // Giving A 5 points on the server makes the retried send affordable. The final check
        // expects exactly one chatPrice taken, so A is left with 5 minus chatPrice.
        Members.of(server).get("20001").point = 5;
        OnScreen.click(toC.findViewById(R.id.btn_send));
        waitFor(() -> chats.roomsOf("20003").get(0).chats.size() == 1);
        assertEquals(5 - chats.chatPrice, Members.of(server).get("20001").point);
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
