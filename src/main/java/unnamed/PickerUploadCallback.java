package unnamed;

import com.google.gson.Gson;

import emotion.onekm.model.image.AmazonS3ImageUpload;

import java.io.File;

/**
 * Uploads the picture PhotoPicker cropped (the file at its pending path), as ImagePickerManager
 * does: the first answer carries the S3 upload's signed fields and the file is sent with them; once
 * the file is up, its address goes to the picker's relay (its listener). Failures end the upload
 * silently.
 */
public final class PickerUploadCallback implements ApiCallback {
    public final PhotoPicker picker;
    /** Null while the upload's fields are asked for; then the fields the file was sent with. */
    public final AmazonS3ImageUpload upload;

    public PickerUploadCallback(PhotoPicker picker) {
        this(picker, null);
    }

    public PickerUploadCallback(PhotoPicker picker, AmazonS3ImageUpload upload) {
        this.picker = picker;
        this.upload = upload;
    }

    @Override
    public void onResponse(Object response) {
        if (upload != null) {
            String uploadUrl = upload.result.getUploadUrl();
            if (uploadUrl != null && uploadUrl.length() > 0) {
                ((ChatMessageSink) picker.listener).onMessage(uploadUrl);
            }
            return;
        }
        AmazonS3ImageUpload info = new Gson().fromJson((String) response, AmazonS3ImageUpload.class);
        // An empty X-Amz-Date means no upload information, and nothing is uploaded.
        if ("".equalsIgnoreCase(info.result.getXAmzDate())) {
            return;
        }
        AppUtil.uploadMultipart("https://" + info.result.getHost(), info.result.getXAmzMetaUuid(), info.result.getAcl(),
                info.result.getXAmzAlgorithm(), info.result.getContentType(), info.result.getXAmzDate(), info.result.getPolicy(),
                info.result.getXAmzSignature(), info.result.getXAmzCredential(), info.result.getKey(),
                new File((String) picker.pending), new PickerUploadCallback(picker, info));
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
