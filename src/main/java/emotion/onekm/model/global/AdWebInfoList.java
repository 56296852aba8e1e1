/*
 * Gson-mapped ad list: the JSON "items" array fills AdWebInfo objects, and each object's
 * "webviewUrl" field lands in addWebAddr.
 */
package emotion.onekm.model.global;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdWebInfoList {
    @SerializedName("items")
    public ArrayList<AdWebInfo> items;

    public class AdWebInfo {
        @SerializedName("adId")
        public String adId;

        @SerializedName("webviewUrl")
        public String addWebAddr;

        @SerializedName("type")
        public String type;
    }
}
