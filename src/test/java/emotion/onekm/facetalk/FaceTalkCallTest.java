/*
 * Runs a face-talk match between two accounts against an in-process server and a local MQTT
 * broker. Setup starts the broker on a free port, points the app's MQTT manager at it with a
 * system property, turns on the face-talk flag, and registers A (gender 2) and B (gender 1). B is
 * driven by raw HTTP posts and a Paho client subscribed to its chat topic, while A is driven
 * through the app's activities on Robolectric's main looper. The test checks the room the server
 * builds, A's offer reaching B over MQTT, B's answer and candidate reaching A's log, and the close
 * after A cancels.
 */
package emotion.onekm.facetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.widget.SeekBar;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.VelmeRen;

import io.moquette.broker.Server;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.start.StartRun;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import onekm.standin.FaceTalkRoutes;
import onekm.standin.Members;
import onekm.standin.StandInServer;
import org.webrtc.SessionDescription;
import unnamed.WebRtcClient;

/**
 * Logged in as A, opens face talk from the photo tab's banner (remote config's feature_ft_beta on), filters for women and explores; B (a second client, driving the
 * server's API and MQTT as its app would) waits. The server matches them, A's offer reaches B and
 * B's answer and candidate reach A's screen through the server; A's cancel ends the call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTalkCallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * A Moquette broker that is created with the test object but started only inside the test;
     * stop() shuts it down.
     */
    private final Server broker = new Server();

    @After
    public void stop() {
        VelmeRen.logout();
        server.stop();
        broker.stopServer();
        // These properties are JVM-wide, so they are cleared to keep them out of later tests run
        // in the same JVM.
        System.clearProperty(AWSIotMqttManager.BROKER_PROPERTY);
        System.clearProperty("onekm.remoteconfig.feature_ft_beta");
    }

    @Test
    public void twoExplorersAreMatchedAndTheirSignalsPassThroughTheServer() throws Exception {
        int port;
        // Asks the OS for an unused port by binding port 0, then closes the socket so the broker
        // can bind that same number.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Properties mqtt = new Properties(); // the chat's MQTT broker
        // Plain TCP only on that port, no websocket listener, nothing persisted to disk, and
        // anonymous clients allowed, so the Paho client below connects without credentials.
        mqtt.load(new StringReader("host=127.0.0.1\nport=" + port + "\nwebsocket_port=disabled\npersistence_enabled=false\nallow_anonymous=true"));
        broker.startServer(mqtt);
        System.setProperty(AWSIotMqttManager.BROKER_PROPERTY, "tcp://127.0.0.1:" + port);
        // the remote config service's values for face talk
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ft_beta_ice_servers", "[]", "ft_beta_ping_interval", 15));
        System.setProperty("onekm.remoteconfig.feature_ft_beta", "true");
        server = StartRun.serve(app);
        server.addUser("ft_a", "secret123!");
        server.addUser("ft_b", "secret123!");
        // B's gender has to be one that A's filter (seekbar progress 0, below) accepts, or the
        // match asserted later does not happen.
        Members.of(server).getOrAdd("ft_a").gender = 2;
        Members.of(server).getOrAdd("ft_b").gender = 1;
        FaceTalkRoutes talk = FaceTalkRoutes.of(server);
        // A gets no preset session: the app's own chat log-in has to add it, and the wait after
        // the main tabs open checks for it.
        talk.chatSessions.put("ft_b", "chat-b"); // B's chat session (its MQTT topic), as its chat log-in leaves it

        // B: logs in, listens on its chat topic and waits for a partner
        String b = JsonParser.parseString(post("/user/login.do", "identifier=ft_b&passwd=secret123!"))
                .getAsJsonObject().getAsJsonObject("result").get("session").getAsString();
        // A copy-on-write list, because Paho delivers messages on its own thread while the test
        // thread polls and reads the list.
        List<JsonObject> toB = new CopyOnWriteArrayList<>();
        // The client id equals B's chat session, and the topic is user/<session>, so whatever the
        // server sends to B's session arrives here.
        MqttClient bClient = new MqttClient("tcp://127.0.0.1:" + port, "chat-b", new MemoryPersistence());
        bClient.connect();
        bClient.subscribe("user/chat-b", (t, m) -> toB.add(JsonParser.parseString(new String(m.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject()));
        // Spaces are stripped so the check does not depend on JSON formatting; B's partner request
        // has to report status 0 before A starts exploring.
        assertTrue(post("/facetalk/partner.do", "_session=" + b).replace(" ", "").contains("\"status\":0"));

        // A: logs in through the app
        SharedPreferenceManager.setServer(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must still flip the flag.
        boolean[] in = {false};
        Activity logIn = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(app, AuthorizeActivity.class)).setup().get();
        AuthorizeApiManager.idSignIn(logIn, "ft_a", "secret123!", "", new OnekmApiListener<Object>() {
            public void onSuccess(Object o) { in[0] = true; }
            public void onFailure(int code, String msg) { }
        });
        // waitFor pumps the main looper, which lets the log-in callback posted there run.
        waitFor(() -> in[0]);
        // the main tabs log A in to the chat service, whose log-in tells the server A's chat session;
        // the photo tab shows face talk's banner, as remote config's feature_ft_beta is on
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits for three things: the chat log-in, the server knowing A's chat session (needed to
        // route B's signals back to A), and the banner actually shown, meaning it and all its
        // ancestors are visible.
        waitFor(() -> VelmeRen.isLogin() && talk.chatSessions.containsKey("ft_a") && main.findViewById(R.id.banner_imageview) != null
                && main.findViewById(R.id.banner_imageview).isShown());
        OnScreen.click(main.findViewById(R.id.banner_imageview));
        // Robolectric only records the started intent; the activity is then built by hand from
        // that same intent so its extras carry over.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceTalkActivity.class.getName(), opened.getComponent().getClassName());
        FaceTalkActivity ft = Robolectric.buildActivity(FaceTalkActivity.class, opened).setup().get();
        waitFor(() -> ft.findViewById(R.id.explore_start_textview) != null);
        assertFalse(ft.isFinishing()); // the stand-in camera is found
        ft.peerClient.closed = true; // the media engine is a stand-in that negotiates nothing: its failures are left out
        ((SeekBar) ft.findViewById(R.id.filter_seekbar)).setProgress(0); // women
        OnScreen.click(ft.findViewById(R.id.explore_start_textview));
        // signalingInfo is still null until the match result has reached the screen.
        waitFor(() -> ft.signalingInfo != null);
        // The room is looked up by the channel the app received, so the checks below compare the
        // server's record with what the client got.
        FaceTalkRoutes.Room room = talk.rooms.get(ft.signalingInfo.room.channel);
        assertEquals("ft_b", room.creator.id);
        assertEquals("ft_a", room.joiner.id);
        assertEquals(FaceTalkRoutes.MATCHED, room.status);
        // A, the joiner, is the initiator here, so A is the side that sends the offer.
        assertTrue(ft.signalingInfo.initiator);
        assertEquals("ft_b", ft.signalingInfo.partner.userId);

        // the engine's offer gets VP8 first on its video line before it is used
        assertEquals("m=video 9 RTP/SAVPF 96 100\r\na=rtpmap:100 H264/90000\r\na=rtpmap:96 VP8/90000\r\n",
                WebRtcClient.preferCodec("m=video 9 RTP/SAVPF 100 96\r\na=rtpmap:100 H264/90000\r\na=rtpmap:96 VP8/90000", "VP8", false));
        // Hands a hand-written offer straight to the screen's send path; the server must forward
        // it on B's MQTT topic.
        ft.sendSdp(new SessionDescription(SessionDescription.Type.OFFER, "v=0 offer of A")); // as the engine hands its offer on
        waitFor(() -> !toB.isEmpty());
        assertEquals("offer", toB.get(0).get("cmd").getAsString());
        // The signal's data field is Base64 text, which decode() turns back into the SDP.
        assertTrue(decode(toB.get(0)).contains("v=0 offer of A"));

        // B's signals name the room's channel and authenticate with B's session from the HTTP
        // log-in.
        String channel = "&channel=" + room.channel + "&_session=" + b;
        post("/facetalk/signaling.do", "cmd=answer&data=" + encode("{\"type\":2,\"sdp\":\"v=0 answer of B\"}") + channel);
        post("/facetalk/signaling.do", "cmd=ice&data=" + encode("{\"sdpMid\":\"0\",\"sdpMLineIndex\":0,\"sdp\":\"candidate:1 B\"}") + channel);
        // The candidate is posted after the answer, so once its log line appears the answer's
        // lines are asserted without waiting again.
        waitFor(() -> logged("# addRemoteIceCandidate"));
        assertTrue(logged("# AWSIotMqtt.cmd : answer") && logged("# setRemoteDescription"));

        // Stores an image of the explore screen under the name facetalk-explore.
        OnScreen.save(ft, "facetalk-explore");
        OnScreen.click(ft.findViewById(R.id.cancel_textview)); // the explore screen's cancel ends the call
        // The first message to B was the offer, so a second message means the close arrived.
        waitFor(() -> room.status == FaceTalkRoutes.CLOSED && toB.size() > 1);
        assertEquals("success", room.closeType);
        assertEquals("ft_a", room.closedBy);
        assertEquals("close", toB.get(1).get("cmd").getAsString());
    }

    private static boolean logged(String message) {
        // Reads the log lines Robolectric captured under the FaceTalk tag; a message must match
        // the whole string, not just contain it.
        return ShadowLog.getLogsForTag("FaceTalk").stream().anyMatch(item -> item.msg.equals(message));
    }

    private static String encode(String json) throws Exception {
        // Base64.DEFAULT output can contain '+', '/', '=' and line breaks, so it is URL-encoded to
        // survive as a form field value.
        return URLEncoder.encode(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), "UTF-8");
    }

    private static String decode(JsonObject signal) {
        return new String(Base64.decode(signal.get("data").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private String post(String path, String form) throws Exception {
        // setDoOutput turns the request into a POST with the form as its body; getInputStream
        // throws on an HTTP error status, which fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Polls for up to 40 s of wall time; each round advances the paused main looper's clock by 50
     * ms so posted and delayed work runs, then checks the condition, and throws once time runs
     * out.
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
