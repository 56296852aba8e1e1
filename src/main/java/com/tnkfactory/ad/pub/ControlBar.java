package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

/**
 * The player's volume toggle and the ad image shown beside the controls.
 */
public class ControlBar {
    public final ToggleButton volumeToggle;

    public ControlBar(ToggleButton volumeToggle) {
        this.volumeToggle = volumeToggle;
    }

    public void setVolumeOn(boolean on) {
        volumeToggle.setChecked(on);
    }

    /**
     * Shows the ad's image view, tagged with the ad's image URL. No image is fetched in this
     * build (no ad service is reached), so the view shows its placeholder.
     */
    public void showAdImage(Context context, ImageView imageView, AdItem adItem) {
        imageView.setTag(adItem.imageUrl);
        imageView.setVisibility(View.VISIBLE);
    }
}
