package emotion.onekm.ui.say.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivitySayVideoTrimBinding;
import emotion.onekm.define.DefineUrlPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.DispatchRunnable;
import unnamed.HttpUtils;
import unnamed.MultiTaskRunnable;
import unnamed.RequestParams;
import unnamed.UploadCallback;
import unnamed.VideoTrimHolder;

/**
 * Shows the video of the "video_path" extra before it is added to a say: it plays and pauses on
 * a tap, and done copies it to a file and uploads it (UploadCallback), whose URL goes back with
 * RESULT_OK ("video_url"). Cutting the video to the 6 or 12 second limit needs the timeline view and
 * a video encoder, which this screen does not have: the whole video is uploaded.
 */
public class SayVideoTrimActivity extends BaseBillingActivity {
    public ActivitySayVideoTrimBinding binding;
    /** Where playback resumes, in ms. */
    public long seekPosition;
    /** Moves the timeline's progress with the playback, about sixty times a second (MultiTaskRunnable). */
    public final Runnable progressRunnable = new MultiTaskRunnable(this, (byte) 29);
    private String mVideoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySayVideoTrimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mVideoPath = getIntent().getStringExtra("video_path");
        binding.mediaTimelineplayview.setVisibility(View.GONE);
        binding.limit6sLayout.setVisibility(View.GONE);
        binding.limit12sLayout.setVisibility(View.GONE);
        if (mVideoPath != null) {
            binding.mediaVideoview.setVideoURI(Uri.parse(mVideoPath));
        }

        binding.mediaVideoview.setOnClickListener(v -> togglePlay());
        binding.playImageview.setOnClickListener(v -> togglePlay());
        binding.mediaVideoview.setOnCompletionListener(player -> new DispatchRunnable(new VideoTrimHolder(this), (byte) 0).run());
        binding.topLeftImageview.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.topRightTextview.setOnClickListener(v -> {
            if (mVideoPath == null) {
                return;
            }
            File file = new File(getFilesDir(), "say_video.mp4");
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(mVideoPath)); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } catch (IOException e) {
                showUploadError();
                return;
            }
            RequestParams params = new RequestParams();
            params.putValue(1, "count");
            params.put("type", "say");
            params.put("category", "video");
            params.put("userId", AppPrefs.loadLoginInfo(this).userId);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + DefineUrlPath.GET_IMAGE_URL, params, new UploadCallback(this, file));
        });
    }

    private void togglePlay() {
        if (binding.mediaVideoview.isPlaying()) {
            binding.mediaVideoview.pause();
            seekPosition = binding.mediaVideoview.getCurrentPosition();
            binding.playImageview.setVisibility(View.VISIBLE);
        } else {
            binding.mediaVideoview.seekTo((int) seekPosition);
            binding.mediaVideoview.start();
            binding.playImageview.setVisibility(View.GONE);
            binding.mediaTimelineplayview.post(progressRunnable);
        }
    }

    /** The upload of the video failed. */
    public void showUploadError() {
        Toast.makeText(this, R.string.common_error_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.mediaVideoview.isPlaying()) {
            binding.mediaVideoview.pause();
            seekPosition = binding.mediaVideoview.getCurrentPosition();
            binding.playImageview.setVisibility(View.VISIBLE);
        }
    }
}
