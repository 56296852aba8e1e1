/*
 * Holds the views of one row layout that shows three photo cells side by side. The constructor
 * receives every view already found and stores it, and getRoot hands the outer RelativeLayout to
 * the code that attaches the row, as TodayPhotoViewHolder's super call does. Every field is final
 * and set once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import emotion.onekm.ui.widget.SquareImageView;

/**
 * Views of a "Today" photo row (item_photo_today): three cells, each with its ripple layout,
 * square photo, distance text, time text and online icon.
 */
public final class TodayPhotoBinding implements ViewBinding {
    /**
     * Private, so it is reached only through getRoot, the method the ViewBinding interface
     * defines.
     */
    private final RelativeLayout rootView;
    /**
     * Fields form three groups of five, one group for each cell, in the same order as the
     * constructor's parameters.
     */
    public final TextView firstDistanceText;
    public final ImageView firstOnlineImage;
    public final SquareImageView firstPhoto;
    public final RelativeLayout firstLayout;
    public final TextView firstTimeText;
    public final TextView secondDistanceText;
    public final ImageView secondOnlineImage;
    public final SquareImageView secondPhoto;
    public final RelativeLayout secondLayout;
    public final TextView secondTimeText;
    public final TextView thirdDistanceText;
    public final ImageView thirdOnlineImage;
    public final SquareImageView thirdPhoto;
    public final RelativeLayout thirdLayout;
    public final TextView thirdTimeText;

    /**
     * Parameters are positional and many share a type, so swapping two TextViews or two
     * RelativeLayouts still compiles but binds the wrong view. Each cell's order is distance text,
     * online image, photo, layout, time text.
     */
    public TodayPhotoBinding(RelativeLayout root,
                             TextView firstDistanceText, ImageView firstOnlineImage, SquareImageView firstPhoto,
                             RelativeLayout firstLayout, TextView firstTimeText,
                             TextView secondDistanceText, ImageView secondOnlineImage, SquareImageView secondPhoto,
                             RelativeLayout secondLayout, TextView secondTimeText,
                             TextView thirdDistanceText, ImageView thirdOnlineImage, SquareImageView thirdPhoto,
                             RelativeLayout thirdLayout, TextView thirdTimeText) {
        this.rootView = root;
        this.firstDistanceText = firstDistanceText;
        this.firstOnlineImage = firstOnlineImage;
        this.firstPhoto = firstPhoto;
        this.firstLayout = firstLayout;
        this.firstTimeText = firstTimeText;
        this.secondDistanceText = secondDistanceText;
        this.secondOnlineImage = secondOnlineImage;
        this.secondPhoto = secondPhoto;
        this.secondLayout = secondLayout;
        this.secondTimeText = secondTimeText;
        this.thirdDistanceText = thirdDistanceText;
        this.thirdOnlineImage = thirdOnlineImage;
        this.thirdPhoto = thirdPhoto;
        this.thirdLayout = thirdLayout;
        this.thirdTimeText = thirdTimeText;
    }

    /**
     * Returns the RelativeLayout passed as root, never a cell's layout; TodayPhotoViewHolder gives
     * it to RecyclerView.ViewHolder as the item view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
