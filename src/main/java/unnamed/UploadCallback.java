/*
 * Handles the reply to an upload signing request for SayVideoTrimActivity. An error shows the
 * activity's upload error. A success parses the JSON into AmazonS3ImageUpload and passes the
 * returned form fields and the file to AppUtil.uploadMultipart; UploadResultListener receives that
 * upload's result.
 */
package unnamed;

import com.google.gson.Gson;

import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;

import java.io.File;

public final class UploadCallback implements RequestCallback {

    public final File file;
    public final SayVideoTrimActivity activity;

    public UploadCallback(SayVideoTrimActivity activity, File file) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final void onException(int code, Exception e) {

        activity.showUploadError();
    }

    @Override
    public final void onResponse(Object response) {

        String json = (String) response;
        AmazonS3ImageUpload amazonS3ImageUpload = new Gson().fromJson(json, AmazonS3ImageUpload.class);

        // Only an empty date counts as failure: it shows the error and starts no upload. A null
        // date makes equalsIgnoreCase return false, so the upload goes ahead.
        if("".equalsIgnoreCase(amazonS3ImageUpload.result.getXAmzDate())){

            activity.showUploadError();

            return;

        }

        // The target is the returned host with the https scheme put in front.
        String url = "https://"+amazonS3ImageUpload.result.getHost();
        String uuid = amazonS3ImageUpload.result.getXAmzMetaUuid();
        String acl = amazonS3ImageUpload.result.getAcl();
        String amazonAlgorithm = amazonS3ImageUpload.result.getXAmzAlgorithm();
        String contentType =  amazonS3ImageUpload.result.getContentType();
        String xAmzDate =  amazonS3ImageUpload.result.getXAmzDate();
        String policy = amazonS3ImageUpload.result.getPolicy();
        String xAmzSignature = amazonS3ImageUpload.result.getXAmzSignature();
        String xAmzCredential = amazonS3ImageUpload.result.getXAmzCredential();
        String key =  amazonS3ImageUpload.result.getKey();

        // The listener receives this callback and the parsed reply.
        AppUtil.uploadMultipart(url,uuid, acl, amazonAlgorithm, contentType, xAmzDate, policy, xAmzSignature, xAmzCredential, key, file, new UploadResultListener(this,amazonS3ImageUpload));

    }
}
