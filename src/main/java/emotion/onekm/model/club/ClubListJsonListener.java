/*
 * Receives a club page through clear_ and addAll_, plus the paging state and next id.
 */
package emotion.onekm.model.club;

import java.util.ArrayList;

public interface ClubListJsonListener {
    public void addAll_(ArrayList<ClubInfo> clubInfoList);
    public void clear_();
    public void getHasMore(boolean isHasMore, int nextId);
}
