/*
 * One click listener type serves several controls of the video trim screen, with the action byte
 * choosing the behavior: 0 goes back, 1 saves, 2 toggles playback, 3 switches to the short trim
 * mode, and any other value switches to the long mode. Every branch works directly on the
 * activity's binding views, timer and duration, so it runs on the main thread like any view click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import emotion.onekm.ui.say.activity.SayVideoTrimActivity;

import java.io.File;
import java.util.Objects;
import java.util.Timer;

import org.telegram.messenger.CustomVideoTimelinePlayView;

public final class VideoTrimClickHandler implements View.OnClickListener {

    public final byte action;
    public final SayVideoTrimActivity activity;

    public VideoTrimClickHandler(SayVideoTrimActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;

        switch (action) {
            case 0: {
                int N = SayVideoTrimActivity.staticToken;
                // Action 0 routes the click through the activity's back-press dispatcher.
                activity.getOnBackPressedDispatcher().b();
                return;
            }
            case 1: {
                int i = SayVideoTrimActivity.staticToken;
                try {
                    // Action 1 runs prepareSave on the click thread, then builds a chain that runs
                    // a callable, given the files directory, on the worker scheduler and moves its
                    // result to the result scheduler.
                    activity.prepareSave();
                    File filesDir = activity.getFilesDir();
                    DispatchingCallback callable = new DispatchingCallback(activity, filesDir, (byte) 14);
                    SingleStep source = new SingleStep(callable);
                    WorkScheduler workScheduler = BackgroundSchedulers.worker;
                    // A missing worker or result scheduler throws a NullPointerException, which
                    // lands in the catch below.
                    Objects.requireNonNull(workScheduler, "scheduler is null");
                    ScheduledStep subscribed = new ScheduledStep(source, workScheduler, (byte) 1);
                    ResultScheduler resultScheduler = ResultSchedulers.scheduler;
                    if (resultScheduler == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    ScheduledStep observed = new ScheduledStep(subscribed, resultScheduler, (byte) 0);
                    FirebaseCallbackAdapter onError = new FirebaseCallbackAdapter((byte) 16);
                    SingleJob job = new SingleStep(observed, onError);
                    FirebaseCallbackAdapter errorHandler = new FirebaseCallbackAdapter((byte) 16);
                    SuccessConsumer onSuccess = new SuccessConsumer((byte) 19);
                    // Subscribing hands success to the consumer and failures reported by the chain
                    // to errorHandler.
                    job.subscribe(new ResultObserver(onSuccess, errorHandler));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                int N = SayVideoTrimActivity.staticToken;

                // Toggle: while playing, the timer is cancelled, the video paused and the play
                // button made visible (0 is View.VISIBLE, 8 is View.GONE).
                if (((VideoView) activity.binding.videoView).isPlaying()) {
                    activity.timer.cancel();
                    ((VideoView) activity.binding.videoView).pause();
                    ((ImageView) activity.binding.playButton).setVisibility(0);
                } else {
                    // A fresh Timer is needed because a cancelled java.util.Timer rejects new
                    // tasks; TrimRunnable runs at once and then every 100 ms.
                    activity.timer = new Timer();
                    activity.timer.scheduleAtFixedRate(new TrimRunnable(activity, (byte) 1), 0L, 100L);
                    ((VideoView) activity.binding.videoView).start();

                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).post(activity.timelineRunnable);
                    ((ImageView) activity.binding.playButton).setVisibility(8);
                }
                return;
            }
            case 3: {
                int N = SayVideoTrimActivity.staticToken;

                // Playback is paused before the mode switch so the timeline is not moving while
                // its handles are reset.
                if (((VideoView) activity.binding.videoView).isPlaying()) {
                    ((ImageView) activity.binding.playButton).setVisibility(0);
                    ((VideoView) activity.binding.videoView).pause();
                }

                ((LinearLayout) activity.binding.longModeLayout).setVisibility(8);
                ((LinearLayout) activity.binding.shortModeLayout).setVisibility(0);

                // Below 6000 the whole timeline is allowed, with the right handle at the end.
                if (activity.videoDuration >= 6000.0f) {
                    // The share of the video that 7000 covers becomes the maximum handle gap, and
                    // the right handle moves that far past the left, capped at 1. Example:
                    // duration 14000 gives 0.5; a left handle at 0.7 yields 1.2, capped to 1.0.
                    float v = 7000.0f / activity.videoDuration;
                    float leftProgress = ((CustomVideoTimelinePlayView) activity.binding.timelineView).getLeftProgress() + v;
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setRightProgress(
                        leftProgress > 1.0f ? 1.0f : leftProgress
                    );
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setMaxProgressDiff(v);
                } else {
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setRightProgress(1.0f);
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setMaxProgressDiff(1.0f);
                }

                ((CustomVideoTimelinePlayView) activity.binding.timelineView).setProgress(0.0f);
                // Progress is reset to the start before refreshTrimRange runs with the new
                // handles.
                activity.refreshTrimRange();
                return;
            }
            default: {
                int N = SayVideoTrimActivity.staticToken;

                // Long mode mirrors short mode, with the layouts swapped and larger limits.
                if (((VideoView) activity.binding.videoView).isPlaying()) {
                    ((ImageView) activity.binding.playButton).setVisibility(0);
                    ((VideoView) activity.binding.videoView).pause();
                }

                ((LinearLayout) activity.binding.longModeLayout).setVisibility(0);
                ((LinearLayout) activity.binding.shortModeLayout).setVisibility(8);

                if (activity.videoDuration >= 12000.0f) {
                    // Example: duration 26000 gives 13000 / 26000 = 0.5 as the maximum gap; below
                    // 12000 the whole timeline is allowed.
                    float v = 13000.0f / activity.videoDuration;
                    float leftProgress = ((CustomVideoTimelinePlayView) activity.binding.timelineView).getLeftProgress() + v;
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setRightProgress(
                        leftProgress > 1.0f ? 1.0f : leftProgress
                    );
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setMaxProgressDiff(v);
                } else {
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setRightProgress(1.0f);
                    ((CustomVideoTimelinePlayView) activity.binding.timelineView).setMaxProgressDiff(1.0f);
                }

                ((CustomVideoTimelinePlayView) activity.binding.timelineView).setProgress(0.0f);
                activity.refreshTrimRange();
                return;
            }
        }
    }
}
