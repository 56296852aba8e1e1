package unnamed;

/**
 * The chat server's JSON answer to hiding a chat room, read into RequestParams and handed on.
 */
public class HideRoomResponseHandler extends RoomListResponseHandler {
    public HideRoomResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
