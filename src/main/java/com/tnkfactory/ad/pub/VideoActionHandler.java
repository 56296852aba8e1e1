package com.tnkfactory.ad.pub;

/**
 * The video listener of an ad shown with an overlay: when a video ends, the overlay view tagged
 * like the player is toggled.
 */
public class VideoActionHandler implements VideoListener {
    public final AdOverlayLayout overlayLayout;

    public VideoActionHandler(AdOverlayLayout overlayLayout) {
        this.overlayLayout = overlayLayout;
    }
}
