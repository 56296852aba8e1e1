package unnamed;

import android.widget.ImageView;

/**
 * The alarm switch of a chat's menu, as MultiRoleHandler's Result sets it from the server's "Y" or
 * "N": whether the alarm is on, the bell icon and the switch icon.
 */
public final class ToggleHolder {
    public boolean enabled;
    public ImageView statusIcon;
    public ImageView actionIcon;
}
