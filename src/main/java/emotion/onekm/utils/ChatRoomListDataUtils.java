/*
 * Merges a chat room into a room list and keeps the list ordered by most recent activity.
 * addListData replaces a room with the same id in place or appends it, then re-sorts the whole
 * list with sortChatList.
 */
package emotion.onekm.utils;

import com.velmeren.chat.ChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChatRoomListDataUtils {
    public static void addListData(ChatRoom chatRoom, ArrayList<ChatRoom> chatList) {
        boolean isNewRoom = true;
        // The loop does not stop at the first match: every entry whose id matches ignoring case is
        // replaced by chatRoom, and the room is appended only when none matched.
        for(int i  =0; i < chatList.size(); i++) {
            if(chatList.get(i).getRoomId().equalsIgnoreCase(chatRoom.getRoomId()) ) {
                chatList.remove(i);
                chatList.add(i, chatRoom);
                isNewRoom = false;
            }
        }
        if(isNewRoom) chatList.add(chatRoom);
        sortChatList(chatList);
    }

    public static void sortChatList(ArrayList<ChatRoom> chatRoomList) {
        // A null list or one with fewer than two rooms is left as it is.
        if (chatRoomList != null && chatRoomList.size() > 1) {
            // Newest activity (last message, else room creation) first
            Collections.sort(chatRoomList, new Comparator<ChatRoom>() {
                @Override
                public int compare(ChatRoom obj1, ChatRoom obj2) {
                    try {
                        long left =  obj1.getCreatedAt();
                        if(obj1.getLastMessage() != null) {
                            left = obj1.getLastMessage().getCreatedAt();
                        }

                        long right = obj2.getCreatedAt();
                        if(obj2.getLastMessage() != null) {
                            right = obj2.getLastMessage().getCreatedAt();
                        }

                        // Example: room A with its last message at 200 and room B with no last
                        // message, created at 150, give left 200 and right 150, so -1 puts A
                        // first; any exception makes the pair compare equal.
                        if (left == right) {
                            return 0;
                        }

                        if (left < right) {
                            return 1;
                        } else {
                            return -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            });
        }
    }
}
