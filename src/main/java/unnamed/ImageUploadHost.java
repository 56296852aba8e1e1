package unnamed;

import com.google.gson.Gson;

import emotion.onekm.model.image.AmazonS3ImageUpload;

/**
 * Gets the presigned S3 upload of the voice record dialog's clip: the clip is then uploaded with
 * the returned fields, and ImageUploadListener completes it. On failure, or with an empty
 * X-Amz-Date, the progress dialog is dismissed and nothing is uploaded.
 */
public final class ImageUploadHost implements ApiCallback {
    public final VoiceRecordDialog dialog;

    public ImageUploadHost(VoiceRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onException(int code, Exception e) {
        ((BaseBillingActivity) dialog.activity).dismissProgressDialog();
    }

    @Override
    public final void onResponse(Object response) {
        AmazonS3ImageUpload upload = new Gson().fromJson((String) response, AmazonS3ImageUpload.class);
        if ("".equalsIgnoreCase(upload.result.getXAmzDate())) {
            ((BaseBillingActivity) dialog.activity).dismissProgressDialog();
            return;
        }
        AmazonS3ImageUpload.Result result = upload.result;
        AppUtil.uploadMultipart("https://" + result.getHost(), result.getXAmzMetaUuid(), result.getAcl(),
                result.getXAmzAlgorithm(), result.getContentType(), result.getXAmzDate(), result.getPolicy(),
                result.getXAmzSignature(), result.getXAmzCredential(), result.getKey(), dialog.voiceFile,
                new ImageUploadListener(this, upload));
    }
}
