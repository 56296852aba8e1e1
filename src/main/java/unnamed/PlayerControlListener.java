/*
 * Ties a PlaybackControls view to player events, time-bar scrubbing and button clicks. Event
 * callbacks refresh only the parts of the controls whose flags are set. Scrubbing shows the
 * dragged time while the user drags and seeks once on release unless canceled. Clicks are matched
 * to the controller's buttons by reference and turned into player calls. Scrub stop and clicks do
 * nothing while controller.player is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class PlayerControlListener implements PlayerEventListener, ScrubListener, View.OnClickListener {
    public final PlaybackControls controller;

    public PlayerControlListener(PlaybackControls controller) {
        this.controller = controller;
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerEvents events) {
        EventFlags flags = events.flags;
        // Flags 4 and 5 refresh play/pause, and with 7 added they also refresh progress. Example:
        // an event set holding only 7 updates progress but not the play/pause button.
        boolean playStateChanged = events.containsAny(4, 5);
        PlaybackControls controller = this.controller;

        if (playStateChanged) {
            controller.updatePlayPauseButton();
        }

        if (events.containsAny(4, 5, 7)) {
            controller.updateProgress();
        }

        // Repeat and shuffle buttons test single bits 8 and 9 directly rather than through
        // containsAny.
        if (flags.bits.get(8)) {
            controller.updateRepeatModeButton();
        }

        if (flags.bits.get(9)) {
            controller.updateShuffleButton();
        }

        // Navigation depends on flags 8, 9, 11, 0 and 13, so a repeat or shuffle change also
        // refreshes it. The timeline refreshes only on 11 or 0.
        if (events.containsAny(8, 9, 11, 0, 13)) {
            controller.updateNavigation();
        }

        if (events.containsAny(11, 0)) {
            controller.updateTimeline();
        }
    }

    @Override
    public final void onScrubStart(long position) {
        PlaybackControls controller = this.controller;
        // scrubbing is true from start until stop, and the position text follows the drag on every
        // move.
        controller.scrubbing = true;

        TextView textView = controller.positionView;
        if (textView != null) {
            textView.setText(Util2.formatTime(controller.formatBuilder, controller.formatter, position));
        }
    }

    @Override
    public final void onScrubMove(long position) {
        PlaybackControls controller = this.controller;
        TextView textView = controller.positionView;

        if (textView != null) {
            textView.setText(Util2.formatTime(controller.formatBuilder, controller.formatter, position));
        }
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        PlaybackControls controller = this.controller;
        controller.scrubbing = false;
        if (!canceled) {
            PlayerHandle player = controller.player;
            if (player != null) {
                PlayerImpl playerImpl = (PlayerImpl) player;
                MediaTimeline timeline = playerImpl.getCurrentTimeline();
                int windowIndex;
                // In multi-window mode, position counts from the start of the whole timeline, so
                // window durations are subtracted until one holds it. Example: windows of 10000
                // and 20000 ms with position 25000 give 15000 in window 1.
                if (controller.multiWindowTimeBar && !timeline.isEmpty()) {
                    int windowCount = timeline.getWindowCount();
                    windowIndex = 0;

                    // find the window that contains the scrubbed position
                    while (true) {
                        long windowDurationMs = Util2.usToMs(timeline.getWindow(windowIndex, controller.timelineWindow, 0L).durationUs);
                        if (position < windowDurationMs) {
                            break;
                        }

                        // A position past the end clamps to the last window's duration. Example:
                        // 40000 with the windows above ends as 20000 in window 1.
                        if (windowIndex == windowCount - 1) {
                            position = windowDurationMs;
                            break;
                        }

                        position -= windowDurationMs;
                        windowIndex++;
                    }
                } else {
                    // Otherwise the position is taken within the current media item.
                    windowIndex = playerImpl.getCurrentMediaItemIndex();
                }

                playerImpl.seekTo(position, windowIndex, false);
                // Progress is redrawn right after the seek.
                controller.updateProgress();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        PlaybackControls controller = this.controller;
        PlayerHandle player = controller.player;
        if (player != null) {
            if (controller.nextButton == view) {
                ((PlayerImpl) player).seekToNext();
                return;
            }

            if (controller.previousButton == view) {
                ((PlayerImpl) player).seekToPrevious();
                return;
            }

            if (controller.fastForwardButton == view) {
                PlayerImpl playerImpl = (PlayerImpl) player;
                // Fast forward does nothing while the playback state is 4, and then no other
                // button is checked.
                if (playerImpl.getPlaybackState() != 4) {
                    playerImpl.verifyApplicationThread();
                    long increment = playerImpl.seekForwardIncrementMs;
                    // Example: position 58000, increment 15000 and duration 60000 seek to 60000.
                    // Without a known duration, the target is used as is.
                    long targetPosition = playerImpl.getCurrentPosition() + increment;
                    long duration = playerImpl.getDuration();
                    // clamp to the duration when it is known, and never below zero
                    playerImpl.seekTo(Math.max(duration != -9223372036854775807L ? Math.min(targetPosition, duration) : targetPosition, 0L));
                    return;
                }
            } else {
                if (controller.rewindButton == view) {
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    playerImpl.verifyApplicationThread();
                    // Rewind subtracts seekBackIncrementMs, with the same clamping as fast forward
                    // but no playback-state check. Example: position 3000 with increment 5000
                    // gives -2000, so the seek goes to 0.
                    long increment = -(long) playerImpl.seekBackIncrementMs;
                    long targetPosition = playerImpl.getCurrentPosition() + increment;
                    long duration = playerImpl.getDuration();
                    playerImpl.seekTo(Math.max(duration != -9223372036854775807L ? Math.min(targetPosition, duration) : targetPosition, 0L));
                    return;
                }

                if (controller.playButton == view) {
                    Util2.handlePlay(player);
                    return;
                }

                if (controller.pauseButton == view) {
                    Util2.handlePause(player);
                    return;
                }

                if (controller.repeatToggleButton == view) {
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    playerImpl.verifyApplicationThread();
                    // The next repeat mode is picked by RepeatModes.next from the current mode and
                    // the controller's allowed repeatToggleModes.
                    playerImpl.setRepeatMode(RepeatModes.next(playerImpl.repeatMode, controller.repeatToggleModes));
                    return;
                }

                if (controller.shuffleButton == view) {
                    PlayerImpl playerImpl = (PlayerImpl) player;
                    playerImpl.verifyApplicationThread();
                    // Shuffle is set to the opposite of the player's current flag.
                    playerImpl.setShuffleModeEnabled(!playerImpl.shuffleModeEnabled);
                }
            }
        }
    }
}
