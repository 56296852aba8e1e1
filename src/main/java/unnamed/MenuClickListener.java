package unnamed;

import android.content.DialogInterface;

import emotion.onekm.ui.club.activity.ClubAddActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;

/**
 * The item picked in a list menu, by kind. 0 (ClubAddActivity) and 5 (MyProfileFragment) are the
 * photo menu: item 0 takes a picture, item 1 picks one from the gallery (the picker asks for the
 * permission it needs). 8 is the menu of one's own say in SayReadActivity, which handles the item.
 * Kind 5 serves the other version of the main tabs (package unnamed) and stands in
 * MenuClickListenerOtherVersion.java, out of the build.
 */
public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public MenuClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ClubAddActivity activity = (ClubAddActivity) target;
                if (activity.photoPicker == null) {
                    return;
                }
                if (which == 0) {
                    activity.photoPicker.launchCamera(activity);
                } else if (which == 1) {
                    activity.photoPicker.launchPicker();
                }
                return;
            }
            // Kind 5 (the photo menu of the unnamed MyProfileFragment) belongs to the other version
            // of the main tabs; it stands in MenuClickListenerOtherVersion.java, out of the build.
            case 5:
                throw new IllegalArgumentException("MenuClickListener kind 5 belongs to the other version of the main tabs, kept in MenuClickListenerOtherVersion.java, out of the build");
            default:
                ((SayReadActivity) target).onMySayMenu(which);
        }
    }
}
