/*
 * Builds one ExoPlayer in onCreate and shows it in the layout's player view, then, only when a URL
 * extra exists, queues the video, seeks, prepares and starts it. onPause only pauses the player,
 * and onDestroy releases it; no other use of the player may follow the release.
 */
package emotion.onekm.ui.say.activity;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityFullscreenVideoBinding;

import unnamed.BaseBillingActivity;

/**
 * Plays a say's video full screen: the "url" extra, from the "currentPosition" extra (ms) on.
 */
public class FullscreenVideoActivity extends BaseBillingActivity {
    public ActivityFullscreenVideoBinding binding;
    /**
     * Built in onCreate before the URL check, so it is non-null in onPause and onDestroy even when
     * no URL was given.
     */
    private ExoPlayer mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> {
            finish();
            // Called right after finish so the exit uses these slide animations.
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });

        mPlayer = new ExoPlayer.Builder(this).build();
        binding.mediaPlayerview.setPlayer(mPlayer);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            // Seeking before prepare sets where loading starts; without the extra it starts at 0.
            mPlayer.seekTo(getIntent().getLongExtra("currentPosition", 0L));
            mPlayer.prepare();
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    public void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
