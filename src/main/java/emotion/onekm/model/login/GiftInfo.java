/*
 * Gson target for a gift result, read from the result object by GiftJsonHandler, where logId and
 * point are numeric.
 */
package emotion.onekm.model.login;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("logId")
    public int logId;
    @SerializedName("point")
    public int point;
    @SerializedName("itemId")
    public String itemId;
}
