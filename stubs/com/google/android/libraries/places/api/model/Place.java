// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places, not served): a
// chosen place and where it is.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /** The place data an autocomplete screen is asked to return. */
    public enum Field {
        ID, NAME, LAT_LNG
    }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
