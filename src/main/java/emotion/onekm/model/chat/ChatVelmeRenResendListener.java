package emotion.onekm.model.chat;

import com.velmeren.chat.VelmeRenMessage;

/**
 * Hands back a VelmeRenMessage so it can be sent again.
 */
public interface ChatVelmeRenResendListener {
    void resendMessage(VelmeRenMessage msg);
}
