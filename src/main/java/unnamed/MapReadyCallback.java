package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.utils.location.GPSManager;

/**
 * Sets up MapActivity's map once it is ready: the camera and a marker go to the point the caller
 * passed (extras "latitude" and "longitude"), else to the device's location, and its address is
 * looked up. With "isView" the map only shows that point; otherwise a tap moves the marker there
 * and the place search is enabled. The send button takes the "btn_text" extra and is hidden when
 * that is "null".
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    /** The street-level zoom the map opens at. */
    public static final float ZOOM = 16f;

    public final MapActivity activity;

    public MapReadyCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        Intent intent = activity.getIntent();
        double[] here = GPSManager.getInstance().getLocation(activity);
        LatLng position = new LatLng(intent.getDoubleExtra("latitude", here[0]), intent.getDoubleExtra("longitude", here[1]));
        boolean viewOnly = intent.getBooleanExtra("isView", false);

        activity.cameraController = map;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
        activity.markerDisplay = map.addMarker(new MarkerOptions().position(position)
                .snippet(activity.getString(R.string.club_address)));
        activity.geocodeLocation(position);

        String buttonText = intent.getStringExtra("btn_text");
        View sendButton = activity.findViewById(R.id.btn_send);
        if ("null".equals(buttonText)) {
            sendButton.setVisibility(View.GONE);
        } else if (buttonText != null && sendButton instanceof TextView) {
            ((TextView) sendButton).setText(buttonText);
        }

        if (viewOnly) {
            activity.findViewById(R.id.btn_search).setVisibility(View.GONE);
            return;
        }
        activity.searchEnabled = true;
        map.setOnMapClickListener(latLng -> {
            activity.markerDisplay.setPosition(latLng);
            activity.geocodeLocation(latLng);
        });
    }
}
