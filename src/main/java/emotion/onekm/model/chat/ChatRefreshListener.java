/*
 * Callback that receives a single type string through Result.
 */
package emotion.onekm.model.chat;

public interface ChatRefreshListener {
    void Result(String type);
}
