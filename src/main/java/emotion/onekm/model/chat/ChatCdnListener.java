/*
 * Receives the small and large image URLs taken from ChatCdnHandler's reply.
 */
package emotion.onekm.model.chat;

public interface ChatCdnListener {
    void callSmall(String url);
    void callLarge(String url);
}
