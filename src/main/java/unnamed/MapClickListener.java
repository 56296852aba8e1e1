package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.MapActivity;

/**
 * MapActivity's buttons: kind 0 goes back, kind 1 hands the marker's place back to the caller as
 * "address", "latitude" and "longitude" (text) and closes. Nothing is sent before the marker's
 * address is known.
 */
public final class MapClickListener implements View.OnClickListener {
    public final MapActivity activity;
    public final byte kind;

    public MapClickListener(MapActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            if (activity.markerDisplay == null || TextUtils.isEmpty(activity.selectedAddress)) {
                return;
            }
            LatLng position = activity.markerDisplay.getPosition();
            Intent result = new Intent();
            result.putExtra("address", activity.selectedAddress);
            result.putExtra("latitude", String.valueOf(position.latitude));
            result.putExtra("longitude", String.valueOf(position.longitude));
            activity.setResult(Activity.RESULT_OK, result);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
