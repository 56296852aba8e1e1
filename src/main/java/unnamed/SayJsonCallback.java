package unnamed;

import emotion.onekm.model.say.SayJsonListener;
import emotion.onekm.model.say.SayListInfo;
import emotion.onekm.ui.say.activity.UserSayListActivity;

/**
 * A parsed page of UserSayListActivity's says (kind 4): the first one becomes the list, later ones
 * are added with the next page's cursor. A page under SAY_PAGE_SIZE says is the last, so the
 * loading flag stops the paging.
 */
public final class SayJsonCallback implements SayJsonListener {
    public final UserSayListActivity activity;
    public final byte kind;

    public SayJsonCallback(UserSayListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(SayListInfo page) {
        if (page.getList().size() < SayListInfo.SAY_PAGE_SIZE) {
            activity.loading = true;
        }
        SayListInfo list = activity.listInfo;
        if (list == null || list.getList() == null) {
            activity.listInfo = page;
        } else {
            list.getList().addAll(page.getList());
            list.untilSayId = page.untilSayId;
        }
        activity.sayList.listInfo = activity.listInfo;
    }
}
