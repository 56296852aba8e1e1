/*
 * Receives the category list that ClubCategoryJsonHandler builds from a reply.
 */
package emotion.onekm.model.club;

import java.util.ArrayList;

public interface ClubCategoryJsonListener {
    void onCategoryData(ArrayList<ClubCategoryInfo> list);
}
