/*
 * Parses a user search reply. Once the root and a "result" object pass their checks, it maps each
 * element of "result.items" to a SearchListInfo.Search. It then passes the batch, the canLoadMore
 * value and the untilId cursor to the listener in a single call.
 */
package emotion.onekm.model.setting;

import com.google.gson.JsonIOException;
import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import unnamed.ApiResponseException;
import unnamed.ChatMessageData;
import unnamed.JsonArray;

public class SettingSearchJsonHandler extends ErrorAlertable {
    SettingSearchJsonListener settingSearchJsonListener;
    public SettingSearchJsonHandler(SettingSearchJsonListener sayJsonListener) {
        this.settingSearchJsonListener = sayJsonListener;
    }

    @Override
    public boolean parse(String json) throws JsonIOException, ApiResponseException, JsonIOException {
        super.parse(json);

        if (!checkJsonObject(root) || isError) { return isError; }

        ChatMessageData resultObj = root.getAsJsonObject().get("result");
        if (!checkJsonObject(resultObj)) { return isError; }

        ChatMessageData canLoadMore = resultObj.getAsJsonObject().get("canLoadMore");
        ChatMessageData untilId = resultObj.getAsJsonObject().get("untilId");

        JsonArray jsonArray
                = resultObj.getAsJsonObject().get("items").getAsJsonArray();

        ArrayList<SearchListInfo.Search> searchItem = new ArrayList<>();

        // Elements are mapped one at a time in server order.
        for(Object element : jsonArray.elements){
            ChatMessageData hisoryObj = (ChatMessageData) element;
            searchItem.add(gson.fromJson(hisoryObj, SearchListInfo.Search.class));
        }

        // For example, a result of {"canLoadMore":1,"untilId":57,"items":[a,b]} delivers a
        // two-item list with 1 and 57.
        settingSearchJsonListener.addAll_(searchItem,canLoadMore.getAsInt(),untilId.getAsInt());
        return isError;
    }
}
