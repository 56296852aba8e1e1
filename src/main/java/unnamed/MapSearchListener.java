package unnamed;

import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;

import emotion.onekm.ui.common.activity.MapActivity;

/**
 * MapActivity's search button: opens the Places search; the chosen place comes back to
 * MapActivity.onActivityResult as request 1. It does nothing until the map is ready, or on a map
 * that only shows a point.
 */
public final class MapSearchListener implements View.OnClickListener {
    public final MapActivity activity;

    public MapSearchListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.searchEnabled) {
            return;
        }
        activity.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build(activity), 1);
    }
}
