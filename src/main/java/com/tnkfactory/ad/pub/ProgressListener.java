package com.tnkfactory.ad.pub;

/**
 * A listener the app sets on a video player to follow the video's progress; see
 * VideoProgressListener.
 */
public interface ProgressListener {
}
