/*
 * Starts paging of a user's say list when a RecyclerView is scrolled near its end. onScrolled
 * reads the item count from the shared LinearLayoutManager and sets isLoading. For any non-zero
 * type it treats target as a UserSayListActivity, shows the adapter footer and requests the next
 * page from the list's untilSayId with a SayListCallback. isLoading is set here and never cleared
 * in this class, so each later load needs it reset elsewhere.
 */
package unnamed;

import emotion.onekm.utils.location.GPSManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emotion.onekm.model.say.SayListInfo;
import emotion.onekm.ui.say.activity.UserSayListActivity;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * Selects the branch in onScrolled: 0 is rejected with an exception, and any other value means
     * target is a UserSayListActivity.
     */
    public final byte type;
    public final Object target;
    public final LinearLayoutManager layoutManager;
    /**
     * Guards against starting a second load; it is set to true by the first scroll that reaches
     * the threshold.
     */
    public boolean isLoading;
    public int itemCount;

    public InfiniteScrollListener(Object target, LinearLayoutManager layoutManager, byte type)
    {
        this.isLoading = false;
        this.type = type;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    /**
     * Starts loading more items once the list is scrolled near its end.
     */
    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy)
    {
        super.onScrolled(rv, dx, dy);
        LinearLayoutManager layoutManager = this.layoutManager;
        this.itemCount = layoutManager.getItemCount();
        // Fires when the last fully visible position falls within the final four items. With 20
        // items the limit is 15, so position 16 or later qualifies. On an empty list the position
        // is -1, which still exceeds -5, so loading starts.
        if (!this.isLoading && layoutManager.findLastCompletelyVisibleItemPosition() > this.itemCount - 5) {
            // Set before any branch runs, so isLoading stays true even when the code below
            // requests nothing or breaks early.
            this.isLoading = true;

            byte type = this.type;
            Object target = this.target;
            switch (type){
                // Type 0 belongs to the other version of the main tabs (package unnamed); it stands in
                // InfiniteScrollListenerOtherVersion.java, out of the build.
                case 0:
                    throw new IllegalArgumentException("InfiniteScrollListener type 0 belongs to the other version of the main tabs, kept in InfiniteScrollListenerOtherVersion.java, out of the build");
                default:
                    UserSayListActivity activity = (UserSayListActivity) target;
                    SayListInfo listInfo = activity.listInfo;
                    // A null listInfo ends the handler with nothing requested, and isLoading is
                    // left true.
                    if(listInfo == null)
                    {
                        break;
                    }
                    // An untilSayId that is null, empty or "0" counts as no further page. In that
                    // case, or while activity.loading is set, only the refresh spinner is stopped.
                    if(listInfo.untilSayId!= null && listInfo.untilSayId.length()!=0 && !listInfo.untilSayId.equals("0") && !activity.loading)
                    {
                        String userId = activity.userId;
                        if(userId != null && userId.length() != 0)
                        {
                            // The returned array is read with index 1 as latitude and index 0 as
                            // longitude.
                            double[] latLng = GPSManager.getInstance().getLocation(activity);
                            double latitude = latLng[1];
                            double longitude = latLng[0];
                            String untilSayId = activity.listInfo.untilSayId;
                            SayListAdapter sayList = activity.sayList;
                            // The footer is shown and the adapter refreshed before the request, so
                            // a loading row is visible while the next page is fetched.
                            sayList.showFooter = true;
                            sayList.notifyDataSetChanged();
                            // SayListCallback type 7 receives the result; the untilSayId used is
                            // read again from activity.listInfo.
                            AppUtil.getUserSayList(latitude, longitude, activity.userId, untilSayId, new SayListCallback(activity, (byte)7));
                        }
                    }
                    else if (activity.swipeRefreshLayout != null) {
                        ((SwipeRefreshLayout) activity.swipeRefreshLayout).setRefreshing(false);
                    }
                    break;
            }
        }
    }
}
