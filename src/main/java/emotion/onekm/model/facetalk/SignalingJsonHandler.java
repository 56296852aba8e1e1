/*
 * Parses a signaling response into SignalingInfo, derives the initiator flag and passes the result
 * to the listener. It returns isError early when the inherited parse flags an error, when root
 * fails the object check, or when result is absent.
 */
package emotion.onekm.model.facetalk;

import com.google.gson.JsonParseException;
import unnamed.ErrorAlertable;
import unnamed.ChatMessageData;

public class SignalingJsonHandler extends ErrorAlertable {
    private SignalingJsonListener signalingJsonListener;

    public SignalingJsonHandler(SignalingJsonListener signalingJsonListener) {
        this.signalingJsonListener = signalingJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws JsonParseException {
        super.parse(strJson);

        if (isError) {
            return isError;
        }

        if (!checkJsonObject(root)) {
            return isError;
        }

        ChatMessageData result = root.getAsJsonObject().get("result");
        if (result == null)
            return isError;

        SignalingInfo signalingInfo = gson.fromJson(result, SignalingInfo.class);
        // Example: a status of 1 gives initiator true, while 0 (waiting) or 2 (closed) gives
        // false.
        signalingInfo.initiator = (signalingInfo.room.status == SignalingInfo.STATUS_MATCHED);
        signalingJsonListener.call(signalingInfo);

        return isError;
    }
}
