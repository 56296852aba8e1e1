/*
 * Parses a ban list reply. Once the root and a "result" object pass their checks, it maps every
 * element of "result.list" to a BanListInfo.BanInfo. It then reports the paging state through
 * getHasMore before passing the batch to addAll_, and clear_ is not called here.
 */
package emotion.onekm.model.setting;

import com.google.gson.JsonIOException;
import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import unnamed.ApiResponseException;
import unnamed.ChatMessageData;
import unnamed.JsonArray;

public class SettingBanJsonHandler extends ErrorAlertable {
    SettingBanJsonListener settingBanJsonListener;
    public SettingBanJsonHandler(SettingBanJsonListener sayJsonListener) {
        this.settingBanJsonListener = sayJsonListener;
    }

    @Override
    public boolean parse(String json) throws JsonIOException, ApiResponseException, JsonIOException {
        super.parse(json);

        if (!checkJsonObject(root) || isError) { return isError; }

        ChatMessageData resultObj = root.getAsJsonObject().get("result");
        if (!checkJsonObject(resultObj)) { return isError; }

        ChatMessageData hasReadMore = resultObj.getAsJsonObject().get("hasReadMore");
        ChatMessageData untilId = resultObj.getAsJsonObject().get("untilId");

        JsonArray jsonArray
                = resultObj.getAsJsonObject().get("list").getAsJsonArray();

        ArrayList<BanListInfo.BanInfo> banItem = new ArrayList<>();

        // Each element is cast and mapped one at a time, so the server's order is kept.
        for(Object element : jsonArray.elements){
            ChatMessageData hisoryObj = (ChatMessageData) element;
            banItem.add(gson.fromJson(hisoryObj, BanListInfo.BanInfo.class));
        }

        // The paging state reaches the listener before the items, with untilId read as an int, so
        // the listener can update its flags before it adds.
        settingBanJsonListener.getHasMore(hasReadMore.getAsBoolean(),untilId.getAsInt());
        settingBanJsonListener.addAll_(banItem);
        return isError;
    }
}
