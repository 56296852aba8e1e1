package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emotion.onekm.model.photo.PhotoApiManager;
import emotion.onekm.model.profile.ProfilePhotoInfo;

import java.util.ArrayList;

/**
 * MultiCallback's parts for the other version of the main tabs (package unnamed): pull to refresh
 * of PhotoListFragment (tag 20) and SayListFragment (tag 21), and MyProfileFragment's picked photo,
 * moved out of MultiCallback.java unchanged. Only those unnamed tabs construct them; the app builds
 * and shows the Java tabs of emotion.onekm.ui.*. The file stays out of the build
 * (build/excluded.txt) with that version.
 */
public final class MultiCallbackOtherVersion implements PhotoSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public final byte tag;
    public final Object target;

    public MultiCallbackOtherVersion(Object target, byte i) {
        this.tag = i;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (this.tag) {
            case 20:
                PhotoListFragment photoListFragment = (PhotoListFragment) this.target;
                // The photo list reloads only for a purchased category.
                if (PhotoApiManager.isPurchasedItem(photoListFragment.category)) {
                    photoListFragment.loadData();
                    return;
                }
                return;
            default:
                SayListFragment sayListFragment = (SayListFragment) this.target;
                sayListFragment.refreshList(true);
                return;
        }
    }

    @Override
    public void onPhotoSelected(String absolutePath) {
        MyProfileFragment myProfileFragment = (MyProfileFragment) this.target;
        if (absolutePath != null) {
            AnalyticsManager.logEvent(myProfileFragment.getContext(), "Myprofile", "Inevent", "Profilesetting", "Photo");
            ProfilePhotoInfo profileInfo = myProfileFragment.profilePhotoInfo;
            if (profileInfo != null) {
                ArrayList<String> photoUrl = profileInfo.mArrayLargePhotoUrl;
                if (photoUrl != null) {
                    // If a photo exists at pointCount it is replaced; otherwise a new one is
                    // inserted. pointCount must not exceed the list size, or add throws
                    // IndexOutOfBoundsException.
                    if (photoUrl.size() > myProfileFragment.pointCount) {
                        photoUrl.remove(myProfileFragment.pointCount);
                    }
                    photoUrl.add(myProfileFragment.pointCount, absolutePath);
                }
            }
            myProfileFragment.updateProfilePhotos();
        }
    }
}
