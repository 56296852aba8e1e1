/*
 * Receiver for a parsed ban list page; SettingBanJsonHandler calls getHasMore first and addAll_
 * after it.
 */
package emotion.onekm.model.setting;

import java.util.ArrayList;

public interface SettingBanJsonListener {
    void addAll_(ArrayList<BanListInfo.BanInfo> items);
    void clear_();
    void getHasMore(boolean hasMore,int untilId);
}
