package unnamed;

import com.google.gson.Gson;
import com.velmeren.api.VelmeRenAPI;

import emotion.onekm.utils.json.GsonManager;

/** Shared values of the chat client (VelmeRenManager and its response handlers). */
public final class VelmeRenConstants {
    /**
     * A chat request's timeout in seconds, as VelmeRenManager's calls read it; the requests
     * themselves run with the chat HTTP client's own timeouts (OkHttpUtil connects within 10 s).
     */
    public static final int requestTimeout = 10;

    private VelmeRenConstants() {
    }

    /** The Gson that reads the chat server's answers: the app's shared one (GsonManager). */
    public static Gson getGson() {
        return GsonManager.getInstance().getGson();
    }

    /** Tells the chat server that the user's device is still there (POST /chats/ping). */
    public static void sendHeartbeat(String userId, String deviceId) {
        VelmeRenAPI.chatPing(userId, deviceId, null);
    }
}
