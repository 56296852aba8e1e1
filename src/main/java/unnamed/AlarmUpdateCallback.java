package unnamed;

import android.text.TextUtils;

import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.utils.SendBirdUtils;

/**
 * Answer of a talk room's alarm change (/alarm/talkRoom/update.do): an answer with a result hands
 * the new setting to the listener and then keeps it for the user or the club, as
 * TalkRoomInfoCallback does. An answer without a result, or a failed request, calls nothing and
 * keeps the old setting.
 */
public final class AlarmUpdateCallback implements RequestCallback {
    public final ChatRefreshListener listener;
    public final String targetUserId;
    public final String clubId;
    public final byte kind;

    public AlarmUpdateCallback(ChatRefreshListener listener, String targetUserId, String clubId, byte kind) {
        this.listener = listener;
        this.targetUserId = targetUserId;
        this.clubId = clubId;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        if (text.contains("result")) {
            String value = SendBirdUtils.getResponseValue(text);
            listener.Result(value);
            // A failure while keeping the setting is printed; the listener already has it.
            try {
                if (!TextUtils.isEmpty(targetUserId)) {
                    GlobalVariable.gUserTalkAlarmInfo.put(targetUserId, value);
                } else if (!TextUtils.isEmpty(clubId)) {
                    GlobalVariable.gClubTalkAlarmInfo.put(clubId, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
