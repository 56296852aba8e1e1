package emotion.onekm.model.login;

import unnamed.d14;
import unnamed.ErrorAlertable;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

public class GiftJsonHandler extends ErrorAlertable {

    GiftJsonListener giftJsonListener;

    public GiftJsonHandler(GiftJsonListener giftJsonListener) {
        this.giftJsonListener = giftJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws u14, p04, d14 {
        super.parse(strJson);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        f04 item = root.f().n("result");
        // Result must pass checkJsonObject, stricter than the null check in the signaling handler;
        // otherwise the listener is skipped.
        if (!checkJsonObject(item)) {
            return isError;
        }
        GiftInfo giftInfo = gson.fromJson(item, GiftInfo.class);
        giftJsonListener.call(giftInfo);

        return isError;
    }
}
