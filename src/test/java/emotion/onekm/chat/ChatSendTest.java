/*
 * Runs chat scenarios with A logged in to a Robolectric app against a local Moquette MQTT broker
 * and the StandInServer. They cover sending a text and a sticker and seeing B's answer arrive,
 * answers whose data has null fields, deleting a room from the chat tab, and a refresh that
 * empties the tab. Each test starts with logInAsA, which sets up the broker, the server and both
 * users. chatAsB gets B's chat credentials over HTTP, and call sends B's requests, which reach A's
 * screen through the server and broker. The shows, shown and click helpers search view trees, and
 * waitFor runs the main looper until a condition holds.
 */
package emotion.onekm.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.OnScreen;
import emotion.onekm.utils.StickerUtils;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import io.moquette.broker.Server;
import onekm.standin.ChatRoutes;
import onekm.standin.Members;
import onekm.standin.StandInServer;

/** Logged in as A: a room with B opened from B's id, a text sent and B's answer received over MQTT; a room deleted from the chat tab; a refresh that finds no rooms empties the tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Server broker = new Server();
    /**
     * Set by logInAsA, which every test calls first; stop uses it afterwards.
     */
    private StandInServer server;

    @After
    public void stop() {
        VelmeRen.logout();
        server.stop();
        broker.stopServer();
    }

    /** Starts the broker and the stand-in server, logs A in to the app and opens the main tabs, which log A in to the chat service. */
    private MainTabActivity logInAsA() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed before the broker binds
        // it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        // The broker listens on loopback only, with persistence and telemetry turned off.
        config.putAll(Map.of("host", "127.0.0.1", "port", "" + port, "persistence_enabled", "false", "telemetry_enabled", "false"));
        broker.startServer(config);
        System.setProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:" + port);
        server = ChatSteps.serve(app);
        server.addUser("20001", "secretA1!");
        server.addUser("20002", "secretB1!");
        // B's member record gets a language before any room screen asks the server about B.
        Members.of(server).getOrAdd("20002").language = "en";
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-slot array lets the listener set a flag that the lambda reads; a failed login
        // leaves it false, and the wait times out.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "20001", "secretA1!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        waitFor(() -> in[0]);
        // The main tabs log A in to the chat service; unknown to it at first, the chain registers A and logs in again.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits until the chat service reports a login and the broker has at least one connected
        // client.
        waitFor(() -> VelmeRen.isLogin() && !broker.listConnectedClients().isEmpty());
        return main;
    }

    /** B's credentials with the chat service, as B's own app gets them. */
    private String chatAsB() throws Exception {
        // The session from B's login is passed to registerVelmerenAccount.do, whose result holds
        // the jiverToken used below.
        String session = call("/user/login.do", "identifier=20002&passwd=secretB1!", null).getAsJsonObject("result").get("session").getAsString();
        String token = call("/user/registerVelmerenAccount.do", "userId=20002&_session=" + session, null).getAsJsonObject("result").get("jiverToken").getAsString();
        // The token login names device-b; its reply is not read.
        call("/users/login/token", "{\"userId\":\"20002\",\"deviceId\":\"device-b\",\"sessionToken\":\"" + token + "\"}", null);
        // The header is Basic followed by base64 of userId|deviceId:token, here 20002|device-b:
        // then the token.
        return "Basic " + Base64.getEncoder().encodeToString(("20002|device-b:" + token).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aTextGoesToTheRoomAndTheAnswerShows() throws Exception {
        logInAsA();
        JsonObject hearts = new JsonObject();
        hearts.addProperty("stickerId", "hearts");
        // This must be stored before the room is built, because the room asks for A's sets while
        // it opens.
        ChatRoutes.of(server).stickers.put("20001", java.util.List.of(hearts)); // A owns a sticker set the device lacks
        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        // The send button is shown once the room screen has loaded.
        waitFor(() -> chat.findViewById(R.id.btn_send).isShown());
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello B, coffee later?");
        OnScreen.click(chat.findViewById(R.id.btn_send));
        ChatRoutes chats = ChatRoutes.of(server);
        // Sending creates B's room on the server. The wait needs exactly one room holding exactly
        // one chat, so a second room or a duplicate send makes it time out.
        waitFor(() -> chats.roomsOf("20002").size() == 1 && chats.roomsOf("20002").get(0).chats.size() == 1);
        ChatRoutes.Room room = chats.roomsOf("20002").get(0);
        assertEquals("20001", room.chats.get(0).get("userId").getAsString());
        assertEquals("Hello B, coffee later?", room.chats.get(0).get("message").getAsString());
        // The reject check was requested while the text was being sent.
        assertTrue(server.requests.contains("/user/checkTalkReject.do"));

        OnScreen.save(chat, "chat-room");
        // B answers through the chat service; it reaches A's open room over MQTT.
        call("/chats/send", "{\"roomId\":\"" + room.id + "\",\"message\":\"Sure, at three.\",\"data\":{\"type\":0}}", chatAsB());
        // shows lays the screen out on each pass, so the recycler binds the new row before it is
        // searched.
        waitFor(() -> shows(chat, R.id.recyclerView, "Sure, at three."));
        assertTrue(shows(chat, R.id.recyclerView, "Hello B, coffee later?"));
        assertTrue(shows(chat, R.id.recyclerView, "20002")); // the partner's name on the answer
        // No row falls back to the unknown-user text.
        assertFalse(shows(chat, R.id.recyclerView, app.getString(R.string.talk_unknown_user)));
        OnScreen.save(chat, "chat-room-answered");

        // A sticker of A's set, fetched as the room opened: its tab, a sticker, its preview, then send.
        OnScreen.click(chat.findViewById(R.id.btn_sticker));
        ViewGroup categories = chat.findViewById(R.id.ll_category);
        // Waits for three category tabs and for StickerUtils to report the hearts set present on
        // the device.
        waitFor(() -> categories.getChildCount() == 3 && StickerUtils.chkSticker(app, "hearts")); // recent, GIF and A's set
        // Index 2 is the third tab, A's hearts set.
        OnScreen.click(categories.getChildAt(2));
        View[] sticker = {null};
        // The array slot keeps the view the lambda finds. shown needs a width above zero, so pager
        // pages that exist but are not laid out are skipped.
        waitFor(() -> (sticker[0] = shown(chat.findViewById(R.id.emoticons_pager), R.id.iv_sticker)) != null);
        OnScreen.click(sticker[0]);
        // Tapping a sticker opens the preview instead of sending at once; the send button below
        // sends it.
        assertTrue(chat.findViewById(R.id.ll_preSticker).isShown());
        // The preferences file name ends in A's id; its value must mention hearts.
        assertTrue(app.getSharedPreferences("StickerData20001", 0).getString("value", "").contains("hearts")); // the recent stickers
        OnScreen.save(chat, "chat-room-sticker");
        OnScreen.click(chat.findViewById(R.id.btn_send));
        // The room holds three chats, A's text, B's answer and the sticker, so index 2 is the
        // sticker.
        waitFor(() -> room.chats.size() == 3);
        assertEquals("(Sticker)", room.chats.get(2).get("message").getAsString());
        // The sticker message carries its file location in data.url, under the hearts set's path.
        assertTrue(room.chats.get(2).get("data").getAsJsonObject().get("url").getAsString().contains("/sticker/zip/hearts/"));
    }

    @Test
    public void anAnswerWhoseDataUrlIsNullShows() throws Exception {
        anAnswerShows("{\"type\":0,\"url\":null}"); // B's app sends its data with the url left null
    }

    @Test
    public void anAnswerWhoseDataTypeIsNullShows() throws Exception {
        anAnswerShows("{\"type\":null}"); // B's app sends its data with the type left null
    }

    /** B answers A's text with data; the answer shows in A's room. */
    private void anAnswerShows(String data) throws Exception {
        // Opens the room and sends the first text as the main test does, then sends B's answer
        // with the given data object spliced raw into the JSON body.
        logInAsA();
        ChatVelmeRenDetailActivity chat = Robolectric.buildActivity(ChatVelmeRenDetailActivity.class,
                new Intent(app, ChatVelmeRenDetailActivity.class).putExtra("UserID", "20002")).setup().get();
        waitFor(() -> chat.findViewById(R.id.btn_send).isShown());
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello B, coffee later?");
        OnScreen.click(chat.findViewById(R.id.btn_send));
        ChatRoutes chats = ChatRoutes.of(server);
        waitFor(() -> chats.roomsOf("20002").size() == 1 && chats.roomsOf("20002").get(0).chats.size() == 1);
        // data is inserted unquoted, so its null fields go to the server as JSON null.
        call("/chats/send", "{\"roomId\":\"" + chats.roomsOf("20002").get(0).id + "\",\"message\":\"Sure, at three.\",\"data\":" + data + "}", chatAsB());
        waitFor(() -> shows(chat, R.id.recyclerView, "Sure, at three."));
        // The earlier text stays in the list beside the answer.
        assertTrue(shows(chat, R.id.recyclerView, "Hello B, coffee later?"));
    }

    /** The first view with id under root that is shown, or null. */
    private static View shown(View root, int id) {
        // Matches only a view with this id that is shown and has a width. The search is
        // depth-first and returns the first match, or null when none is found.
        if (root.getId() == id && root.isShown() && root.getWidth() > 0) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theChatTabOpensARoomAndDeletesIt() throws Exception {
        MainTabActivity main = logInAsA();
        // B's credentials are needed to act as B, both to create the room and to send into it.
        String auth = chatAsB();
        // B creates a private room naming both users; its id is read from chatRoom.roomId.
        String roomId = call("/rooms/create/private", "{\"attendees\":[\"20002\",\"20001\"]}", auth).getAsJsonObject("chatRoom").get("roomId").getAsString();
        call("/chats/send", "{\"roomId\":\"" + roomId + "\",\"message\":\"Hi A!\",\"data\":{\"type\":0}}", auth);
        // Tab 3 is the chat tab that holds the room list.
        main.scrollTabToTop(3);
        waitFor(() -> shows(main, R.id.chatRecyclerView, "Hi A!"));
        // findViewById returns the first row. Under Robolectric the click records the intent it
        // starts instead of opening the activity, so the next line can read it.
        OnScreen.click(main.findViewById(R.id.ll_content)); // a row opens its room
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatVelmeRenDetailActivity.class.getName(), open.getComponent().getClassName());
        // The room id travels in the channelUrl extra.
        assertEquals(roomId, open.getStringExtra("channelUrl"));
        // A long click on the same row opens the delete confirmation, which is read as the latest
        // dialog.
        main.findViewById(R.id.ll_content).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String delete = app.getString(R.string.say_comment_delete_positiveText);
        // The wait lets the dialog's buttons appear before click searches for the positive text.
        waitFor(() -> shows(confirm.getWindow().getDecorView(), delete));
        click(confirm.getWindow().getDecorView(), delete);
        // The row may either be removed or hidden, since this shows counts only views that are
        // shown.
        waitFor(() -> ChatRoutes.of(server).roomsOf("20001").isEmpty() && !shows(main, R.id.chatRecyclerView, "Hi A!"));
        // B still has the room, so the delete applies to A only.
        assertEquals(1, ChatRoutes.of(server).roomsOf("20002").size());
    }

    @Test
    public void aRefreshWithNoRoomsEmptiesTheChatTab() throws Exception {
        MainTabActivity main = logInAsA();
        String auth = chatAsB();
        String roomId = call("/rooms/create/private", "{\"attendees\":[\"20002\",\"20001\"]}", auth).getAsJsonObject("chatRoom").get("roomId").getAsString();
        call("/chats/send", "{\"roomId\":\"" + roomId + "\",\"message\":\"Hi A!\",\"data\":{\"type\":0}}", auth);
        main.scrollTabToTop(3);
        waitFor(() -> shows(main, R.id.chatRecyclerView, "Hi A!"));
        // Marks the room hidden for A on the server only; A's tab still shows the row until it
        // refreshes.
        ChatRoutes.of(server).rooms.get(roomId).hidden.add("20001"); // A deletes the room on another phone
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = main.findViewById(R.id.refreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection reads
        // it so onRefresh can be called directly, as a pull gesture would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning refreshing on first gives the wait below a real condition: it passes only once
        // the tab's refresh turns refreshing off again.
        pull.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> !pull.isRefreshing());
        assertFalse(shows(main, R.id.chatRecyclerView, "Hi A!"));
        // With no rooms returned, the empty-list text is shown.
        assertTrue(main.findViewById(R.id.chatEmptyTextView).isShown());
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given string and
     * returns true, without checking visibility; it returns false when nothing matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            OnScreen.click(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the list, laid out on a phone-sized screen, shows text. */
    private static boolean shows(Activity activity, int list, String text) {
        // Measuring and laying out the decor view exactly at its current size makes the recycler
        // bind its rows before the search.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return shows(activity.findViewById(list), text);
    }

    private static boolean shows(View view, String text) {
        // Only shown views match, so hidden rows and views under hidden parents are not found.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A form (or, with auth, JSON) request to the stand-in server, as a client would send it. */
    private JsonObject call(String path, String body, String auth) throws Exception {
        // Posts body as given; the Authorization header is set only when auth is not null.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        if (auth != null) {
            http.setRequestProperty("Authorization", auth);
        }
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // An HTTP error status makes getInputStream throw, which fails the test; the reply must be
        // a JSON object.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 40 seconds. Each pass advances the paused main looper by 50 ms, checks
        // done, then sleeps 20 ms for background threads; reaching the deadline throws
        // AssertionError.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
