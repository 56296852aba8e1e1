// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Google Places, a remote
// service, not served): reads the result an autocomplete screen put in its result intent, the
// chosen place's position under EXTRA_PLACE_LATLNG, or its error status under EXTRA_STATUS.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    public static final String EXTRA_PLACE_LATLNG = "places/selected_place_latlng";
    public static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    /** The intent of the autocomplete screen (the stand-in AutocompleteActivity). */
    public static final class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent == null ? null : intent.getParcelableExtra(EXTRA_PLACE_LATLNG);
        return new Place(latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : Status.RESULT_INTERNAL_ERROR;
    }
}
