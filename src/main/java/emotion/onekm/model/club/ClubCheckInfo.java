package emotion.onekm.model.club;

import unnamed.JsonField;

/**
 * Boolean flags only; ownClubCount starts lower case to match its JSON key.
 */
public class ClubCheckInfo {

    @JsonField("FavorCount")
    public boolean FavorCount;      // 관심사

    @JsonField("PhotoCount")
    public boolean PhotoCount;      // 사진 1장 이상

    @JsonField("SayCount")
    public boolean SayCount;        // 아무말

    @JsonField("ownClubCount")
    public boolean ownClubCount;
}
