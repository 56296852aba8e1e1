/*
 * Wraps a timeline and adjusts each period it returns. If the period's window is live, the period
 * is reset from the passed period's id, uid, window index, duration and position, with
 * AdPlaybackState.NONE and a final true. Otherwise only isPlaceholder is set to true. One window
 * object is reused for every check.
 */
package unnamed;

public final class WindowedTimeline extends ForwardingTimeline {
    public final TimelineWindow window;

    public WindowedTimeline(Timeline timeline) {
        super(timeline);
        this.window = new TimelineWindow();
    }

    @Override // unnamed.ForwardingTimeline
    public final Period getPeriod(int i, Period period, boolean z) {
        Timeline timeline = this.timeline;
        Period period2 = timeline.getPeriod(i, period, z);
        if (timeline.getWindow(period2.windowIndex, this.window, 0L).isLive()) {
            period2.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
        } else {
            period2.isPlaceholder = true;
        }
        return period2;
    }
}
