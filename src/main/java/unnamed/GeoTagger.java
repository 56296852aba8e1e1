package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import emotion.onekm.utils.location.GPSManager;

import java.util.List;
import java.util.Locale;

/**
 * Location and address lookups of emotion.onekm.utils.location.GPSManager under the names the
 * screens call. The address callbacks run on the UI thread with "" when no address is found.
 */
public final class GeoTagger {
    private static GeoTagger instance;

    public static GeoTagger getInstance() {
        if (instance == null) {
            instance = new GeoTagger();
        }
        return instance;
    }

    /**
     * [0] is latitude, [1] is longitude.
     */
    public double[] getLatLng(Context context) {
        return GPSManager.getInstance().getLocation(context);
    }

    /**
     * The address of the current location.
     */
    public static void locate(Context context, TextValueCallback callback) {
        GPSManager.getMyAddress(context, callback::updateText);
    }

    /**
     * The address at the given coordinates, passed as strings.
     */
    public static void locateAt(Context context, String latitude, String longitude, TextValueCallback callback) {
        GPSManager.getMyAddress(context, latitude, longitude, callback::updateText);
    }

    public static void fetchCurrentAddress(Context context, TextValueCallback callback) {
        locate(context, callback);
    }

    public static void fetchAddress(Context context, String latitude, String longitude, TextValueCallback callback) {
        locateAt(context, latitude, longitude, callback);
    }

    public static void requestCurrentAddress(Context context, TextValueCallback callback) {
        locate(context, callback);
    }

    public static void requestAddressAt(Context context, String latitude, String longitude, TextValueCallback callback) {
        locateAt(context, latitude, longitude, callback);
    }

    /**
     * The address at the coordinates, looked up on the calling thread in GPSManager's format
     * ("admin area locality thoroughfare"); "" when there is none or the lookup fails.
     */
    public static String resolve(Context context, double latitude, double longitude) {
        String address = "";
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (list != null && list.size() > 0) {
                Address first = list.get(0);
                address = String.format("%s %s %s",
                        TextUtils.isEmpty(first.getAdminArea()) ? "" : first.getAdminArea(),
                        first.getLocality(),
                        first.getThoroughfare()).replace("null", "")
                        .replace("서울특별시 서울특별시", "서울특별시");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }
}
