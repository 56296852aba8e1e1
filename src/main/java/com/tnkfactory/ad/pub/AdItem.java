package com.tnkfactory.ad.pub;

import java.util.ArrayList;
import java.util.List;

/**
 * A video ad as the player shows it: its image, the tracking URLs of its video, and the images laid
 * over the video.
 */
public class AdItem {
    public String imageUrl;
    public VideoTracking videoTracking;
    public List<String> overlayItems;

    /** URLs called when the video first starts and when it first completes. */
    public static class VideoTracking {
        public final ArrayList<String> startTrackingUrls = new ArrayList<>();
        public final ArrayList<String> completeTrackingUrls = new ArrayList<>();
    }
}
