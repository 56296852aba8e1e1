package com.tnkfactory.ad.pub;

/**
 * Told by the video player as playback starts (with the duration in ms), is reset and ends.
 */
public interface PlaybackListener {
    void onStart(int duration);

    void onReset();

    void onEnd();
}
