package com.tnkfactory.ad.pub;

/**
 * A listener the app sets on a video player for the video's actions; see VideoActionHandler.
 */
public interface VideoListener {
}
