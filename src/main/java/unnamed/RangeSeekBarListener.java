/*
 * Turns a range bar's selected pair into the activity's stored search filter and its label, with
 * the kind choosing between the distance fields and the age fields.
 */
package unnamed;

import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.ui.photo.UserFilterActivity;

/**
 * UserFilterActivity's range bars: kind 0 the distance (1 to 199 km), kind 1 the age (18 to 70).
 * The full range is stored as 0 and 0 and shown as "any"; any other range as, for example,
 * "5-30 km".
 */
public final class RangeSeekBarListener implements ValueCallback {
    public final UserFilterActivity activity;
    public final byte kind;

    public RangeSeekBarListener(UserFilterActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onValuesChanged(Number from, Number to) {
        AppInfo appInfo = activity.appInfo;
        if (kind == 0) {
            // A missing value falls back to its bound, so two nulls count as the full range.
            int min = from == null ? 1 : from.intValue();
            int max = to == null ? 199 : to.intValue();
            // The fields are written first and reset to 0 below when the pair spans the full
            // range.
            appInfo.searchDistanceMin = min;
            appInfo.searchDistance = max;
            TextView distanceView = (TextView) activity.binding.tvDistance;
            if (min == 1 && max == 199) {
                appInfo.searchDistanceMin = 0;
                appInfo.searchDistance = 0;
                distanceView.setText(R.string.profile_looking_any);
                return;
            }
            // Only a narrower range gets here; the "min-" prefix is built here, and
            // CallbackHelper.setCountText gets the maximum and the " km" unit.
            CallbackHelper.setCountText(new StringBuilder().append(min).append("-"), max, " km", distanceView);
        } else {
            // The same scheme as distance, with 18 and 70 as the bounds and " age" as the unit.
            int min = from == null ? 18 : from.intValue();
            int max = to == null ? 70 : to.intValue();
            appInfo.searchAgeFrom = min;
            appInfo.searchAgeTo = max;
            TextView ageView = (TextView) activity.binding.tvAge;
            if (min == 18 && max == 70) {
                appInfo.searchAgeFrom = 0;
                appInfo.searchAgeTo = 0;
                ageView.setText(R.string.profile_looking_any);
                return;
            }
            CallbackHelper.setCountText(new StringBuilder().append(min).append("-"), max, " age", ageView);
        }
    }
}
