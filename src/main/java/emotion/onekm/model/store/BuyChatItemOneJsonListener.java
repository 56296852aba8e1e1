/*
 * Receives the purchased flag read from a single chat-item purchase response.
 */
package emotion.onekm.model.store;

public interface BuyChatItemOneJsonListener {
    void call(Boolean result);
}
