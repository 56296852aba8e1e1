package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;

import java.io.File;

/**
 * The upload information for a face talk report's screenshot (TaggedDispatcher kind 19), and the
 * rest of the report as FaceTalkConnectedFragment's report dialog does it: the capture saved at
 * path is uploaded to S3, then the partner is reported with reason and the uploaded image's URL.
 * Every failure only closes the progress dialog; a filed report shows the confirmation toast.
 */
public final class FaceTalkReportUploadCallback implements ApiCallback {
    public final FaceTalkConnectedFragment fragment;
    public final String path;
    public final String reason;

    public FaceTalkReportUploadCallback(FaceTalkConnectedFragment fragment, String path, String reason) {
        this.fragment = fragment;
        this.path = path;
        this.reason = reason;
    }

    private void dismissProgress() {
        FaceTalkActivity activity = (FaceTalkActivity) fragment.getActivity();
        Dialog dialog = activity == null ? null : activity.permissionHelper;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(Object response) {
        AmazonS3ImageUpload info = new Gson().fromJson((String) response, AmazonS3ImageUpload.class);
        // An empty X-Amz-Date ends the report here without uploading.
        if ("".equalsIgnoreCase(info.result.getXAmzDate())) {
            dismissProgress();
            return;
        }
        AmazonS3ImageUpload.Result s3 = info.result;
        OnekmAPI.uploadImageToS3("https://" + s3.getHost(), s3.getXAmzMetaUuid(), s3.getAcl(), s3.getXAmzAlgorithm(),
                s3.getContentType(), s3.getXAmzDate(), s3.getPolicy(), s3.getXAmzSignature(), s3.getXAmzCredential(),
                s3.getKey(), new File(path), new MalangCallback<String>() {
                    @Override
                    public void onResponse(String body) {
                        FaceTalkActivity activity = (FaceTalkActivity) fragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        OnekmAPI.faceTalkUserPolice(activity.signalingInfo.partner.userId, reason, s3.getUploadUrl(), new MalangCallback<String>() {
                            @Override
                            public void onResponse(String body) {
                                dismissProgress();
                                if (fragment.getActivity() != null) {
                                    Toast.makeText(fragment.getActivity(), R.string.id_20210311001, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onException(int statusCode, Exception e) {
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void onException(int statusCode, Exception e) {
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onException(int code, Exception exception) {
        dismissProgress();
    }
}
