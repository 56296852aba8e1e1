/*
 * Holds four true/false flags that Gson fills from keys of the same names; any key absent from the
 * response leaves its flag false.
 */
package emotion.onekm.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubCheckInfo {

    @SerializedName("FavorCount")
    public boolean FavorCount;      // 관심사

    @SerializedName("PhotoCount")
    public boolean PhotoCount;      // 사진 1장 이상

    @SerializedName("SayCount")
    public boolean SayCount;        // 아무말

    @SerializedName("ownClubCount")
    public boolean ownClubCount;
}
