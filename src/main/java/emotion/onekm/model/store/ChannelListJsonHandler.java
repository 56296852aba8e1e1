/*
 * Parses a channel list response. After ErrorAlertable.parse, root must be an object whose result
 * is itself an array. Each element is mapped by gson into ChannelInfo, in order. The listener is
 * called once with the whole list. A failed check returns isError early, and the listener is not
 * called.
 */
package emotion.onekm.model.store;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.JsonArray;

public class ChannelListJsonHandler extends ErrorAlertable {

    ChannelListJsonListener channelListJsonListener;

    public ChannelListJsonHandler(ChannelListJsonListener channelListJsonListener) {
        super();
        this.channelListJsonListener = channelListJsonListener;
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
        if (!checkJsonArray(data)) {
            return isError;
        }

        JsonArray array=data.asArray();
        ArrayList<ChannelInfo> channelList = new ArrayList<>();
        for (ChatMessageData d : array.elements) {
            ChannelInfo item = gson.fromJson(d, ChannelInfo.class);
            channelList.add(item);
        }

        // An empty result array still reaches the listener, as an empty list.
        channelListJsonListener.call(channelList);

        return isError;
    }
}
