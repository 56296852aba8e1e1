package unnamed;

/**
 * The chat server's JSON answer to hiding all the user's chat rooms, read into RequestParams and handed on.
 */
public class HideAllRoomsResponseHandler extends RoomListResponseHandler {
    public HideAllRoomsResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
