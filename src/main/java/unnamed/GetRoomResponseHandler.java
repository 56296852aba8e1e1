package unnamed;

/**
 * The chat server's JSON answer to fetching one chat room, read into RequestParams and handed on.
 */
public class GetRoomResponseHandler extends RoomListResponseHandler {
    public GetRoomResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
