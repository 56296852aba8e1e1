package unnamed;

import android.widget.TextView;

import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;

/**
 * Puts a looked-up address into a location label. For ClubInviteFilterActivity, kinds 0 and 3 fill
 * the my-location label (the current point, or the virtual point just chosen) and kinds 1, 2, 4 and 5
 * the preferred-location label; for InviteListFragment, every kind fills its my-location label.
 * A TextView target (PhotoListFragment's location label) just shows the address.
 * The address comes from GeoTagger (updateText) or from SuspendStateLambda's lookup (onResult).
 */
public final class LocationCallback implements TextValueCallback, StringCallback {
    public final Object target;
    public final byte kind;

    public LocationCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void updateText(String address) {
        if (target instanceof TextView) {
            ((TextView) target).setText(address);
            return;
        }
        if (target instanceof InviteListFragment) {
            InviteListFragment fragment = (InviteListFragment) target;
            // The answer may come after the view is gone.
            if (fragment.myLocationText != null) {
                fragment.myLocationText.setText(address);
            }
            return;
        }
        ClubInviteFilterActivity activity = (ClubInviteFilterActivity) target;
        if (kind == 0 || kind == 3) {
            activity.myLocationTextView.setText(address);
        } else {
            activity.preferredLocationTextView.setText(address);
        }
    }

    @Override
    public void onResult(String address) {
        updateText(address);
    }
}
