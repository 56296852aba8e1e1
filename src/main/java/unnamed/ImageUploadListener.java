/*
 * Handles the outcome of an upload started for a voice record dialog. Either outcome dismisses the
 * progress dialog on the dialog's activity; on success, if the dialog has a player helper, the
 * upload URL is handed to the SayWriteActivity adapter as voice data and the list is refreshed,
 * then the voice dialog is closed.
 */
package unnamed;

import emotion.onekm.adapter.say.SayWriteRecyclerViewAdapter;
import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.say.activity.SayWriteActivity;

public final class ImageUploadListener implements ApiCallback {
    public final AmazonS3ImageUpload upload;
    public final ImageUploadHost owner;

    public ImageUploadListener(ImageUploadHost owner, AmazonS3ImageUpload upload) {
        this.upload = upload;
        this.owner = owner;
    }
    @Override
    public final void onException(int code, Exception ex) {
        VoiceRecordDialog dialog = owner.dialog;
        ((BaseBillingActivity) dialog.activity).dismissProgressDialog();
    }
    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        VoiceRecordDialog dialog = owner.dialog;
        ((BaseBillingActivity) dialog.activity).dismissProgressDialog();
        ActivityHolder playerHelper = dialog.playerHelper;
        if (playerHelper != null) {
            // The URL comes from the upload object, not from the response body.
            String uploadUrl = this.upload.result.getUploadUrl();
            SayWriteActivity writeActivity = (SayWriteActivity) playerHelper.activity;
            SayWriteRecyclerViewAdapter adapter = writeActivity.adapter;
            adapter.setVoiceData(uploadUrl);
            adapter.notifyDataSetChanged();
        }
        // The voice dialog closes even when no player helper is set.
        dialog.dismiss();
    }
}
