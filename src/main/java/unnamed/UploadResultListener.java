package unnamed;

import android.app.Activity;
import android.content.Intent;

import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;

/**
 * Completes the S3 upload of a trimmed video that UploadCallback started: on success the trim screen
 * hands the uploaded file's URL back with RESULT_OK and closes, on failure it shows the upload error.
 */
public final class UploadResultListener implements ApiCallback {
    public final UploadCallback owner;
    public final AmazonS3ImageUpload upload;

    public UploadResultListener(UploadCallback owner, AmazonS3ImageUpload upload) {
        this.owner = owner;
        this.upload = upload;
    }

    @Override
    public final void onException(int code, Exception e) {
        owner.activity.showUploadError();
    }

    @Override
    public final void onResponse(Object response) {
        SayVideoTrimActivity activity = owner.activity;
        Intent data = new Intent();
        data.putExtra("video_url", upload.result.getUploadUrl());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
