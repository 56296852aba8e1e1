/*
 * Parses a sticker list response and hands it to a StickerListJsonListener. After
 * ErrorAlertable.parse, it walks root, then its result object, then that object's list array. It
 * maps each element with gson into StickerListInfo, keeping order. It calls the listener once with
 * the whole list. Any failed check returns isError early, and the listener is not called.
 */
package emotion.onekm.model.sticker;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.JsonArray;

public class StickerListJsonHandler extends ErrorAlertable {

    StickerListJsonListener stickerListJsonListener;

    public StickerListJsonHandler(StickerListJsonListener stickerListJsonListener) {
        super();
        this.stickerListJsonListener = stickerListJsonListener;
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
        // The list sits one level down, at result.list, unlike ChannelListJsonHandler, where
        // result itself is the array.
        ChatMessageData result = root.asObject().get("result");
        if (!checkJsonObject(result)) {
            return isError;
        }
        ChatMessageData data = result.asObject().get("list");
        if (!checkJsonArray(data)) {
            return isError;
        }

        JsonArray array=data.asArray();
        ArrayList<StickerListInfo> stickerListInfos = new ArrayList<>();
        for (ChatMessageData d : array.elements) {
            StickerListInfo item = gson.fromJson(d, StickerListInfo.class);
            stickerListInfos.add(item);
        }

        // Reached only after every check passes; an empty list array gives the listener an empty
        // list.
        stickerListJsonListener.stickerList(stickerListInfos);

        return isError;
    }


}
