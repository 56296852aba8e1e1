package unnamed;

import android.text.TextUtils;

import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.utils.SendBirdUtils;

/**
 * Answer of a talk room's alarm setting (/alarm/talkRoom/info.do): an answer with a result hands
 * the setting to the listener and keeps it for the user or the club, which AppUtil.getTalkRoomInfo
 * answers from next time. An answer without a result, or a failed request, calls nothing.
 */
public final class TalkRoomInfoCallback implements RequestCallback {
    public final ChatRefreshListener listener;
    public final String targetUserId;
    public final String clubId;
    public final byte kind;

    public TalkRoomInfoCallback(ChatRefreshListener listener, String targetUserId, String clubId, byte kind) {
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
            if (!TextUtils.isEmpty(targetUserId)) {
                GlobalVariable.gUserTalkAlarmInfo.put(targetUserId, value);
            } else if (!TextUtils.isEmpty(clubId)) {
                GlobalVariable.gClubTalkAlarmInfo.put(clubId, value);
            }
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
