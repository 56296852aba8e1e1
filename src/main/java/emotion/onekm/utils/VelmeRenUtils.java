package emotion.onekm.utils;

import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;
import com.velmeren.VelmeRen;

/**
 * VelmeRen chat helpers of the chat screens. The room checks and the chat list's users are in
 * unnamed.ChatRoomHelper; the response and time helpers that do not depend on the chat SDK are
 * in SendBirdUtils.
 */
public class VelmeRenUtils {
    private static final String TAG = "VelmeRenUtils";

    /**
     * Fetches the unread message count of all the user's rooms and broadcasts it as message 10002,
     * as SendBirdUtils does for SendBird. Nothing is broadcast when the request fails.
     */
    public static void getUnreadMessageCount() {
        VelmeRen.getTotalUnreadMessageCount(new VelmeRen.CallbackListener<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                MaLog.d(TAG, "getUnreadMessageCount count = ", Integer.toString(count));
                MessageHandlerManager.sendBroadcastInteger(10002, count);
            }

            @Override
            public void onFailure(int code, Exception ex) {
                MaLog.d(TAG, "getUnreadMessageCount failed = ", Integer.toString(code));
            }
        });
    }
}
