/*
 * Outcome callbacks: sent, blocked, limited with three flags, or error.
 */
package emotion.onekm.model.chat;

public interface ChatRejectListener {
    void sendOk();
    void sendBlock();
    void sendLimit(boolean desiredThis, boolean openPrevThis, boolean tooFirstMessage);
    void error();
}
