/*
 * Handles the response to a club search request. The string body is parsed into list data and
 * passed to the activity together with the append flag and keyword captured when the request was
 * made; both type branches behave the same. Exceptions are dropped, so the activity gets no
 * callback when a request fails.
 */
package unnamed;

import emotion.onekm.ui.club.activity.ClubSearchListActivity;

public final class ClubSearchResponseListener implements RequestCallback {
    public final byte type;
    public final ClubSearchListActivity activity;
    /**
     * Captured when the request is made and passed unchanged to onClubListLoaded together with
     * keyword.
     */
    public final boolean append;
    public final String keyword;

    public ClubSearchResponseListener(ClubSearchListActivity activity, boolean append, String keyword, byte type) {
        this.type = type;
        this.activity = activity;
        this.append = append;
        this.keyword = keyword;
    }

    private final void reportError(int i, Exception exception) {
    }

    private final void reportFailure(int i, Exception exception) {
    }

    @Override
    public final void onException(final int i, final Exception exception) {
        // Errors are ignored.
    }

    @Override
    public final void onResponse(Object ob) {
        switch (this.type) {
            case 0: {
                ChatMessageData parseListJson = TextJoiner.parseListJson((String) ob);
                // A null parse result skips the callback, so the activity's list is left as it
                // was.
                if (parseListJson != null) {
                    this.activity.onClubListLoaded(parseListJson, this.append, this.keyword);
                }
                return;
            }
            default: {
                ChatMessageData parseListJson = TextJoiner.parseListJson((String) ob);
                if (parseListJson != null) {
                    this.activity.onClubListLoaded(parseListJson, this.append, this.keyword);
                }
                return;
            }
        }
    }
}
