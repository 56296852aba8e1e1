/*
 * Callback that hands a SendBird message back so it can be sent again.
 */
package emotion.onekm.model.chat;

import com.sendbird.android.BaseMessage;

public interface ChatResendListener {
    void resendMessage(BaseMessage baseMessage);
}
