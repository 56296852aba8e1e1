package unnamed;

import android.content.DialogInterface;

/**
 * MenuClickListener's kind 5, the photo menu of the other version of the main tabs' profile
 * (package unnamed: MyProfileFragment, through ProfileActionClickListener), moved out of
 * MenuClickListener.java unchanged: item 0 takes a picture, item 1 picks one from the gallery. The
 * app builds and shows the Java MyProfileFragment of emotion.onekm.ui.profile.fragment. The file
 * stays out of the build (build/excluded.txt) with that version.
 */
public final class MenuClickListenerOtherVersion implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public MenuClickListenerOtherVersion(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5: {
                MyProfileFragment fragment = (MyProfileFragment) target;
                if (fragment.getImagePicker() == null) {
                    return;
                }
                if (which == 0) {
                    fragment.getImagePicker().launchCamera(fragment.requireActivity());
                } else if (which == 1) {
                    fragment.getImagePicker().launchPicker();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("MenuClickListenerOtherVersion has no kind " + kind);
        }
    }
}
