package unnamed;

/**
 * The chat server's JSON answer to updating the user's chat profile,
 * read into RequestParams and handed on.
 */
public class UpdateProfileResponseHandler extends RoomListResponseHandler {
    public UpdateProfileResponseHandler(NetworkResponseListener listener) {
        super(listener);
    }
}
