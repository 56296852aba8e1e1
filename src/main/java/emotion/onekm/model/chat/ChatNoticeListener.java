/*
 * Receives the ChatNoticeInfo that ChatNoticeHandler parsed from a reply.
 */
package emotion.onekm.model.chat;

public interface ChatNoticeListener {
    void call(ChatNoticeInfo info);
}
