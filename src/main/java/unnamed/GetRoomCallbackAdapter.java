package unnamed;

/**
 * The answer to fetching one chat room: success carries the ChatRoom of its "chatRoom" member.
 */
public class GetRoomCallbackAdapter extends ChatRoomResponseHandler {
    public GetRoomCallbackAdapter(ChatListener2 listener) {
        super(listener);
    }
}
