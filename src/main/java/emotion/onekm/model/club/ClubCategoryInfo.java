/*
 * One club category filled by Gson through the SerializedName keys, with an int id and an int
 * count.
 */
package emotion.onekm.model.club;

import com.google.gson.annotations.SerializedName;

/**
 * Club category mapped by SerializedName keys.
 */
public class ClubCategoryInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("backgroundImageUrl")
    public String backgroundImageUrl;
    @SerializedName("count")
    public int count;
}
