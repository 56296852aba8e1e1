package unnamed;

import android.content.Context;

import emotion.onekm.utils.location.GPSManager;

/**
 * Looks up the address of the device's location, or of a chosen point, in the background and
 * hands it to the callback on the UI thread ("" when there is none), as GPSManager.getMyAddress
 * does.
 */
public final class LocationLoader {
    private LocationLoader() {
    }

    public static void loadCurrentLocation(StringCallback callback, Context context) {
        GPSManager.getMyAddress(context, callback::onResult);
    }

    public static void loadPreferredLocation(StringCallback callback, String latitude, String longitude, Context context) {
        GPSManager.getMyAddress(context, latitude, longitude, callback::onResult);
    }
}
