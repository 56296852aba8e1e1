/*
 * Tests sending a photo into a chat room. An embedded MQTT broker and the ChatSteps server are
 * started, and A signs in, with success taken from the sign-in listener. The main tabs bring up
 * the chat-service login, and a room screen with B is built directly. The plus panel's photo
 * button must start a chooser. The test answers that chooser with a generated PNG, runs the
 * CropperActivity it leads to, and feeds the crop result back to the room. The sent message is
 * then read from ChatRoutes, and its uploaded file from the Members file map.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.VelmeRen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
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
import emotion.onekm.ui.widget.CropperActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.ChatRoutes;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in as A, in a room with B: the plus panel's photo, picked and cropped, is uploaded and goes to the room as a photo message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPhotoTest {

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
    public void aPickedPhotoGoesToTheRoom() throws Exception {
        int port;
        // Port 0 yields a free port; closing the socket leaves it for the broker.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        // Only B, the partner whose room is opened, is given a language.
        Members.of(server).getOrAdd("20002").language = "en"; // the room reads the partner's language
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Sign-in is detected through this flag, set by the listener's onSuccess, rather than
        // through saved login info.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        Robolectric.buildActivity(MainTabActivity.class).setup().get(); // logs A in to the chat service
        // Also waits for a connected broker client, so A's chat client is on the broker before the
        // room opens.
        waitFor(() -> VelmeRen.isLogin() && !broker.listConnectedClients().isEmpty());

        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        waitFor(() -> chat.findViewById(R.id.btn_send).isShown());
        // The plus panel is opened first, and the screen is saved as chat-room-plus before the
        // photo button is clicked.
        OnScreen.click(chat.findViewById(R.id.ll_plus));
        OnScreen.save(chat, "chat-room-plus");
        OnScreen.click(chat.findViewById(R.id.iv_plus_photo));
        // The photo button's chooser is taken from the application's started-activity queue.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 40 by 40 PNG in the cache directory serves as the picked image, and its file URI is
        // returned as the chooser's result.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Handing back the picked image must start CropperActivity next.
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
        OnScreen.click(cropper.findViewById(R.id.btn_crop));
        // The cropper's own result code is passed back to the room with no data intent.
        shadowOf(chat).receiveResult(crop, shadowOf(cropper).getResultCode(), null);

        ChatRoutes chats = ChatRoutes.of(server);
        // Waits for both the room and its one message, since the upload and the send run after the
        // crop result.
        waitFor(() -> chats.roomsOf("20002").size() == 1 && chats.roomsOf("20002").get(0).chats.size() == 1);
        JsonObject sent = chats.roomsOf("20002").get(0).chats.get(0);
        assertEquals("20001", sent.get("userId").getAsString());
        // The message body is the fixed text (Photo). The image itself travels in data as a URL
        // with a type of 5.
        assertEquals("(Photo)", sent.get("message").getAsString());
        String url = sent.getAsJsonObject("data").get("url").getAsString();
        assertEquals(5, sent.getAsJsonObject("data").get("type").getAsInt());
        // Stripping the base URL plus /s3/ leaves the key under which the upload must sit in the
        // server's file map. The URL doubles as the failure message.
        assertTrue(url, Members.of(server).files.containsKey(url.substring((server.baseUrl() + "/s3/").length())));
    }

    /**
     * Unlike the other tests' waits, this one checks the condition only after each 50 ms looper
     * step, so at least one step always runs. A timeout throws AssertionError directly.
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
