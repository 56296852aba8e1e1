/*
 * Tests paging of older chat messages. Before A logs in, B, acting as a plain HTTP client, fills a
 * private room with 205 messages. A then opens UserProfileActivity for B, touches its chat button,
 * and builds the room screen from the intent the profile started. The first load must show the
 * newest 200. The test then calls the swipe layout's refresh listener directly, and the remaining
 * 5 must arrive. shows and find check what is really laid out on screen. post and json carry B's
 * requests, and waitFor optionally draws a ripple so a touch can finish.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** B has sent A more than a page of messages; A opens the room from B's profile and pulls down for the older ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatOlderMessagesTest {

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
    public void theProfilesChatButtonOpensTheRoomAndAPullLoadsTheOlderPage() throws Exception {
        int port;
        // Port 0 picks a free port; the socket is closed so the broker can bind it.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties config = new Properties();
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        // Only B is given a language here, since A is the one who opens B's room.
        Members.of(server).getOrAdd("20002").language = "en"; // the room screen reads the partner's language
        // B, through its own client: 205 messages to A, more than the app's page of 200
        String session = json("/user/login.do", "identifier=20002&passwd=secretB1!", null).get("session").getAsString();
        String token = json("/user/registerVelmerenAccount.do", "userId=20002&_session=" + session, null).get("jiverToken").getAsString();
        post("/users/login/token", "{\"userId\":\"20002\",\"deviceId\":\"device-b\",\"sessionToken\":\"" + token + "\"}", null);
        // Basic credentials of the form user|device:token, Base64-encoded from UTF-8 bytes,
        // authenticate B's chat calls.
        String auth = "Basic " + Base64.getEncoder().encodeToString(("20002|device-b:" + token).getBytes(StandardCharsets.UTF_8));
        // The room reply is parsed here rather than through json because chatRoom sits at the
        // reply's top level, not under result.
        String roomId = JsonParser.parseString(post("/rooms/create/private", "{\"attendees\":[\"20002\",\"20001\"]}", auth))
                .getAsJsonObject().getAsJsonObject("chatRoom").get("roomId").getAsString();
        // Sends note 0 to note 204 in order, so note 204 is the newest and notes 0 to 4 fall
        // outside a 200-message page.
        for (int i = 0; i < 205; i++) {
            post("/chats/send", "{\"roomId\":\"" + roomId + "\",\"message\":\"note " + i + "\",\"data\":{\"type\":0}}", auth);
        }

        // A logs in; the main tabs log A in to the chat service
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AuthorizeApiManager.idSignIn(Robolectric.buildActivity(AuthorizeActivity.class).setup().get(), "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> SharedPreferenceManager.loadLoginInfo(app).isLogin, null);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor(VelmeRen::isLogin, null);

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app, UserProfileActivity.class).putExtra("userID", "20002")).setup().get();
        // Waits for the profile to have its data before its chat button is touched.
        waitFor(() -> profile.profileInfo != null, null);
        View chatButton = profile.findViewById(R.id.chatRippleView);
        OnScreen.touch(chatButton);
        // A one-slot array lets the lambda keep the intent it pulled off the queue.
        Intent[] open = {null};
        // Each poll removes the next started activity, so screens started before the room are used
        // up until the room's intent turns up. Passing chatButton draws its ripple so the touch
        // goes through.
        waitFor(() -> (open[0] = shadowOf(profile).getNextStartedActivity()) != null // the screens opened before it pass
                && ChatVelmeRenDetailActivity.class.getName().equals(open[0].getComponent().getClassName()), chatButton);
        assertEquals("20002", open[0].getStringExtra("UserID"));

        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class, open[0]).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The newest page of 200 out of 205 holds notes 5 to 204, so after scrolling to its first
        // row note 5 is shown and note 4 is not.
        waitFor(() -> list.getAdapter().getItemCount() == 200, null); // the newest page
        list.scrollToPosition(0);
        OnScreen.save(chat, "chat-room-older");
        assertTrue(shows(list, "note 5"));
        assertFalse(shows(list, "note 4"));

        // the pull down (the list at its top), as the layout hands it to the screen's listener
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swipyrefreshlayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field. The test
        // then calls exactly what a pull would call without simulating the drag.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is turned on first, as a pull would do. The wait below then also proves the
        // screen turned it off once the older page came in.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // 200 plus the 5 older messages gives 205 rows once the older page is added.
        waitFor(() -> list.getAdapter().getItemCount() == 205 && !swipe.isRefreshing(), null);
        // Scrolling to the top again is needed because the older messages now occupy the first
        // rows.
        list.scrollToPosition(0);
        assertTrue(shows(list, "note 0"));
    }

    /** Whether the list, laid out on a phone-sized screen, shows text. */
    private static boolean shows(View list, String text) {
        View root = list.getRootView();
        // Measuring and laying out the whole window at its current size, with exact specs, makes
        // the list bind rows for the position just scrolled to before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return find(list, text);
    }

    private static boolean find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches. isShown
        // excludes rows that are present but hidden.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition stops the descent at leaf views; the search is
        // depth-first and returns on the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private com.google.gson.JsonObject json(String path, String body, String auth) throws Exception {
        // Unwraps the top-level reply to its result object.
        return JsonParser.parseString(post(path, body, auth)).getAsJsonObject().getAsJsonObject("result");
    }

    /** A form (or, with auth, JSON) request to the stand-in server, as a client sends it. */
    private String post(String path, String body, String auth) throws Exception {
        // setDoOutput makes the connection a POST carrying the body. getInputStream throws on an
        // HTTP error status, which fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        if (auth != null) {
            http.setRequestProperty("Authorization", auth);
        }
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper (drawing ripple, whose animation hands a tap on) until done holds. */
    private static void waitFor(BooleanSupplier done, View ripple) throws InterruptedException {
        Canvas canvas = ripple == null ? null : new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        // held keeps the condition's last result, so it is not evaluated again after the loop. The
        // condition that pulls started activities would otherwise consume one more intent.
        boolean held = false;
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end && !(held = done.getAsBoolean()); Thread.sleep(20)) {
            if (ripple != null) {
                ripple.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", held);
    }
}
