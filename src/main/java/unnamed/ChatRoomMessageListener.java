package unnamed;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

/** Told of each chat message that arrives over MQTT (VelmeRenManager.registerChatRoomListener). */
public interface ChatRoomMessageListener {
    void onMessage(ChatRoom room, VelmeRenMessage message);
}
