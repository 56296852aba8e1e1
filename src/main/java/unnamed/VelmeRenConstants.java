package unnamed;

import com.google.gson.Gson;
import com.velmeren.api.VelmeRenAPI;

/** Shared values of the chat client (VelmeRenManager and its response handlers). */
public final class VelmeRenConstants {
    /** The time a chat request may take, in seconds; the same as the chat HTTP client's timeouts. */
    public static final int requestTimeout = 10;

    private static final Gson gson = new Gson();

    private VelmeRenConstants() {
    }

    /** The one Gson that reads every chat server answer. */
    public static Gson getGson() {
        return gson;
    }

    /** Tells the chat server that the user's device is still there (POST /chats/ping). */
    public static void sendHeartbeat(String userId, String deviceId) {
        VelmeRenAPI.chatPing(userId, deviceId, null);
    }
}
