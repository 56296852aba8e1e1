/*
 * Parses a bidding response. After ErrorAlertable.parse, it requires a JSON object root and a
 * result object. It maps result with gson into ItemBiddingInfo and passes that to the listener. A
 * failed check returns isError early, and no callback is made.
 */
package emotion.onekm.model.store;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class BiddingInfoJsonHandler extends ErrorAlertable {

    BiddingInfoJsonListener itemStoreJsonListener;

    public BiddingInfoJsonHandler(BiddingInfoJsonListener itemStoreJsonListener) {
        super();
        this.itemStoreJsonListener = itemStoreJsonListener;
    }

    @Override
    public boolean parse(String response) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(response);

        if (!checkJsonObject(root)) {
            return isError;
        }

        if (isError) {
            return isError;
        }
        ChatMessageData data = root.asObject().get("result");

        if (!checkJsonObject(data)) {
            return isError;
        }

        // ItemBiddingInfo fields that have no SerializedName, such as biddingEndTime, are matched
        // by gson under their own Java names.
        ItemBiddingInfo itemBiddingInfo = gson.fromJson(data, ItemBiddingInfo.class);

        itemStoreJsonListener.call(itemBiddingInfo);

        return isError;
    }
}
