package unnamed;

/**
 * The chat server's JSON answer to asking for the user's unread message count,
 * read into RequestParams and handed on.
 */
public class UnreadCountResponseHandler extends RoomListResponseHandler {
    public UnreadCountResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
