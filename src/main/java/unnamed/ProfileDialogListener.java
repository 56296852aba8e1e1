package unnamed;

import android.content.DialogInterface;

import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity;

/**
 * The upgrade screen's list dialogs: kind 0 the language picked from the loaded languages, kind 1
 * the photo option picked from profile_photo_set (0 takes a picture, 1 chooses from the gallery).
 */
public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final ProfileUpgradeActivity activity;
    public final byte kind;

    public ProfileDialogListener(ProfileUpgradeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.setLanguage(activity.languages[which]);
        } else if (which == 0) {
            activity.takePicture();
        } else {
            activity.chooseFromGallery();
        }
        dialog.dismiss();
    }
}
