package com.tnkfactory.ad.pub;

/**
 * Told of a video ad's progress in percent: 0 when it first starts and 100 when it first ends.
 */
public interface VideoProgressListener extends ProgressListener {
    void onProgress(int percent);
}
