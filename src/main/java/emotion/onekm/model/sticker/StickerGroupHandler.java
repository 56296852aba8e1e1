/*
 * Parses a sticker group response. After ErrorAlertable.parse sets root and isError, a JSON object
 * root with no error is mapped by gson into StickerGroupInfo. getStickerGroupInfo then returns it,
 * and parse always returns isError.
 */
package emotion.onekm.model.sticker;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ErrorAlertable;

public class StickerGroupHandler extends ErrorAlertable {

    /**
     * Null until a parse gets past both checks; a later failing parse keeps the earlier value.
     */
    StickerGroupInfo stickerGroupInfo;
    public StickerGroupInfo getStickerGroupInfo(){
        return stickerGroupInfo;
    }

    public StickerGroupHandler() {
        super();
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

        stickerGroupInfo = gson.fromJson(root, StickerGroupInfo.class);

        return isError;
    }

}
