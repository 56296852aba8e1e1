// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, which needs the Play services
// app, not here): the camera target and the markers are kept in memory; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private LatLng cameraTarget;
    private float zoom;
    private final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener mapClickListener;

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
        markers.add(marker);
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }
}
