package unnamed;

/**
 * Told when a page of chat rooms could not be requested at all (chat not initialised or not
 * signed in); ChatListResponseCallback hands the pages themselves on.
 */
public interface ChatListListener {
    void onFailure();
}
