/*
 * Holds the views of one layout: the LinearLayout root, the photo, camera, location and gift
 * containers, the gift image and the gift label. The constructor only keeps the references it is
 * given, and getRoot returns the kept root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the chat screen's "plus" panel (photo, camera, location and gift buttons), found by the
 * chat screen's binding.
 */
public final class TalkPlusBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RelativeLayout ivPlusCamera;
    public final ImageView ivPlusGift;
    public final RelativeLayout ivPlusLocation;
    public final RelativeLayout ivPlusPhoto;
    public final RelativeLayout rlPlusGift;
    public final TextView tvPlusGift;

    /**
     * Nothing is checked here, so a null argument shows up only when a caller uses that field.
     */
    public TalkPlusBinding(LinearLayout root, RelativeLayout ivPlusCamera, ImageView ivPlusGift,
                           RelativeLayout ivPlusLocation, RelativeLayout ivPlusPhoto,
                           RelativeLayout rlPlusGift, TextView tvPlusGift) {
        this.rootView = root;
        this.ivPlusCamera = ivPlusCamera;
        this.ivPlusGift = ivPlusGift;
        this.ivPlusLocation = ivPlusLocation;
        this.ivPlusPhoto = ivPlusPhoto;
        this.rlPlusGift = rlPlusGift;
        this.tvPlusGift = tvPlusGift;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
