package unnamed;

/**
 * SayVideoTrimActivity as DispatchRunnable kind 0 receives it: that run shows the preview frame,
 * pauses the video and seeks back to the saved position.
 */
public final class VideoTrimHolder {
    public final Object activity;

    public VideoTrimHolder(Object activity) {
        this.activity = activity;
    }
}
