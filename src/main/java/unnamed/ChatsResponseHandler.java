package unnamed;

/**
 * The chat server's JSON answer to fetching a page of a room's chats,
 * read into RequestParams and handed on.
 */
public class ChatsResponseHandler extends RoomListResponseHandler {
    public ChatsResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
