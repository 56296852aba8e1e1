/*
 * Receives one parsed search page together with its load-more value and cursor in a single call.
 */
package emotion.onekm.model.setting;

import java.util.ArrayList;

public interface SettingSearchJsonListener {
    void addAll_(ArrayList<SearchListInfo.Search> items, int canloadmore, int untilid);
}
