/*
 * Handles the cropper screen's buttons with one listener class, choosing the behavior from the
 * action byte. Action 0 goes back, action 1 rotates the crop view by 90 degrees, and any other
 * value saves the cropped bitmap to the activity's output target, sets the result and finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.app.Activity;

import emotion.onekm.ui.widget.CropperActivity;

public final class CropClickListener implements View.OnClickListener{
    public final byte action;
    public final CropperActivity activity;
    public CropClickListener(CropperActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Going through the back dispatcher lets registered back callbacks run rather than
                // finishing directly.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                this.activity.cropImageView.rotateImage(90);
                break;
            // Every action value other than 0 and 1 lands here, not only 2.
            default:
                Bitmap croppedImage = this.activity.cropImageView.getCroppedImage();
                // The activity finishes either way, so a failed save returns RESULT_CANCELED
                // rather than leaving the screen open.
                if (ImageSaver.save(this.activity.outputTarget, croppedImage)) {
                    this.activity.setResult(Activity.RESULT_OK);
                } else {
                    this.activity.setResult(Activity.RESULT_CANCELED);
                }
                this.activity.finish();
                break;
        }

    }
}
