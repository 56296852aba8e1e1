package unnamed;

import emotion.onekm.ui.say.activity.UserSayListActivity;

/**
 * The answer of AppUtil.getUserSayList for UserSayListActivity: kind 6 the first page, which
 * replaces the list, kind 7 the next one, which is added to it. The activity's SayJsonHandler
 * parses the page and hands it to SayJsonCallback.
 */
public final class SayListCallback implements ApiCallback {
    public final UserSayListActivity activity;
    public final byte kind;

    public SayListCallback(UserSayListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 6) {
            activity.listInfo = null;
        }
        activity.jsonHandler.parse((String) response);
        done();
    }

    @Override
    public void onException(int code, Exception exception) {
        done();
    }

    private void done() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        activity.sayList.showFooter = false;
        activity.sayList.notifyDataSetChanged();
    }
}
