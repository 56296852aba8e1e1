/*
 * Callback pair in which Result delivers a URL string and Error an error message.
 */
package emotion.onekm.model.sendbird;

public interface SendBirdResponseListener {
    void Result(String url);
    void Error(String err);
}
