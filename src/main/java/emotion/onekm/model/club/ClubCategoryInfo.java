package emotion.onekm.model.club;

import unnamed.JsonName;

/**
 * Club category mapped by JsonName keys.
 */
public class ClubCategoryInfo {
    @JsonName("id")
    public int id;
    @JsonName("name")
    public String name;
    @JsonName("backgroundImageUrl")
    public String backgroundImageUrl;
    @JsonName("count")
    public int count;
}
