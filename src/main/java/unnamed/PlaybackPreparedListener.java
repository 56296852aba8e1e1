package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

/**
 * Media ready to play, told apart by kind:
 * 1 a say's video in the list: a photo say ("SI") shows its first frame, and the play button
 * shows the play image;
 * 3 the voice record dialog's recording: playback starts with its countdown.
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object target;
    public final byte kind;

    public PlaybackPreparedListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (kind == 3) {
            VoiceRecordDialog dialog = (VoiceRecordDialog) target;
            dialog.player.start();
            dialog.playbackTimer.cancel();
            dialog.playbackTimer.start();
            return;
        }
        VideoPlayerHolder presenter = (VideoPlayerHolder) target;
        SayMediaViewHolder binding = presenter.binding;
        VideoView videoView = binding.videoView;
        videoView.post(() -> {
            if ("SI".equals(((SayInfo) presenter.playerParams.data).mediaCategory)) {
                videoView.seekTo(1);
            }
            binding.playButton.setImageResource(R.drawable.buttons_height_64_play);
        });
    }
}
