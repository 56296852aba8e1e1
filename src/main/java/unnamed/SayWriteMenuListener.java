package unnamed;

import android.content.DialogInterface;

import emotion.onekm.ui.say.activity.SayWriteActivity;

/**
 * The say_write_menu list of the write screen's photo button: 0 takes a picture with the camera,
 * 1 picks one from the gallery; the picked photo comes back through the screen's image picker.
 */
public final class SayWriteMenuListener implements DialogInterface.OnClickListener {
    public final SayWriteActivity activity;
    public final byte kind;

    public SayWriteMenuListener(SayWriteActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.imagePicker.executeTakePicture(activity, null);
        } else if (which == 1) {
            activity.imagePicker.executeImageGallery();
        }
    }
}
