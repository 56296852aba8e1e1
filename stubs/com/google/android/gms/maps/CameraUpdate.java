// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps, which needs the Play services
// app, not here): where a camera move goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    /** Null keeps the camera's zoom. */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
