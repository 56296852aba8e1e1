package unnamed;

/**
 * The answer to hiding a chat room: success carries nothing, as for leaving a room.
 */
public class HideRoomCallbackAdapter extends LeaveRoomCallbackAdapter {
    public HideRoomCallbackAdapter(ChatListener2 listener) {
        super(listener);
    }
}
