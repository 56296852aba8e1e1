/*
 * Receives club members: addAll_ gets a parsed list, while clear_ and getHasMore manage the list
 * state.
 */
package emotion.onekm.model.club;

import java.util.ArrayList;

public interface ClubMemberListJsonListener {
    public void addAll_(ArrayList<ClubMemberInfo> clubMemberInfoList);
    public void clear_();
    public void getHasMore(boolean isHasMore);
}
