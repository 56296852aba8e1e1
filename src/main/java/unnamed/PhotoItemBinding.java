/*
 * Holds the views of one photo-list row so the adapter can bind them without repeated lookups.
 * PhotoListAdapterOtherVersion's list branch finds each view by ID and reports the first one
 * missing. It builds this binding only when every view is present, casting the inflated root to
 * LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a photo list row (item_photo_list): four photo slots with their ripple layouts, the
 * name, distance (near) and time (hour) texts, the online icon and text, the info and photos
 * layouts and the VIP icon.
 */
public final class PhotoItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView firstPhoto;
    public final RelativeLayout firstLayout;
    public final ImageView fourthPhoto;
    public final RelativeLayout fourthLayout;
    /**
     * Filled from hourTextView; the adapter shows it only for an offline user, in place of the
     * online icon and text.
     */
    public final TextView timeText;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    /**
     * Taken from nearTextView; its colour depends on whether the distance ends in "km".
     */
    public final TextView distanceText;
    public final ImageView onlineImage;
    public final TextView onlineText;
    public final LinearLayout photosLayout;
    public final ImageView secondPhoto;
    public final RelativeLayout secondLayout;
    public final ImageView thirdPhoto;
    public final RelativeLayout thirdLayout;
    /**
     * The adapter only changes its visibility with the VIP flag, so a plain View is enough.
     */
    public final View vipIconView;

    /**
     * Arguments are positional and several share a type, so swapping two ImageView or
     * RelativeLayout arguments still compiles but binds the wrong slot.
     */
    public PhotoItemBinding(LinearLayout root, ImageView firstPhoto, RelativeLayout firstLayout,
                            ImageView fourthPhoto, RelativeLayout fourthLayout, TextView timeText,
                            LinearLayout infoLayout, TextView nameText, TextView distanceText,
                            ImageView onlineImage, TextView onlineText, LinearLayout photosLayout,
                            ImageView secondPhoto, RelativeLayout secondLayout, ImageView thirdPhoto,
                            RelativeLayout thirdLayout, View vipIconView) {
        this.rootView = root;
        this.firstPhoto = firstPhoto;
        this.firstLayout = firstLayout;
        this.fourthPhoto = fourthPhoto;
        this.fourthLayout = fourthLayout;
        this.timeText = timeText;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.distanceText = distanceText;
        this.onlineImage = onlineImage;
        this.onlineText = onlineText;
        this.photosLayout = photosLayout;
        this.secondPhoto = secondPhoto;
        this.secondLayout = secondLayout;
        this.thirdPhoto = thirdPhoto;
        this.thirdLayout = thirdLayout;
        this.vipIconView = vipIconView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
