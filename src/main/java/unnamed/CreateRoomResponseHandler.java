package unnamed;

/**
 * The chat server's JSON answer to creating a private chat room,
 * read into RequestParams and handed on.
 */
public class CreateRoomResponseHandler extends RoomListResponseHandler {
    public CreateRoomResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
