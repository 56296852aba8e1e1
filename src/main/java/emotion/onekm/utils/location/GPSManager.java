/*
 * Supplies the device position as a latitude/longitude pair and turns positions into a short
 * address string. getLocation tries a saved virtual location for teleporter users, then the fused
 * provider from Google Play services, then the platform LocationManager, and finally stored or
 * built-in defaults. The result is kept in the public latitude and longitude fields of one shared
 * instance, so later calls start from the last answer. The address methods run Geocoder on a
 * background thread through Needle and hand the text to a listener on the UI thread.
 */
package emotion.onekm.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;

import unnamed.MultiCallback;
import com.google.android.gms.location.LocationServices;
import com.quavotor.utility.MaLog;

import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.List;
import java.util.Locale;

import needle.Needle;
import needle.UiRelatedTask;

/**
 * 모든 위치값 관리
 */
public class GPSManager {
    /**
     * Created lazily in getInstance with no locking; getMyAddress reaches it from a background
     * thread, and all callers share its fields.
     */
    private static GPSManager instance;

    /**
     * Once created it stays set, so every later getLocation skips the LocationManager branch.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Start at 0.0 and hold the last value getLocation produced; both being 0.0 is read as no fix
     * yet.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    private boolean isGPS;
    private boolean isNetwork;
    private boolean isPassive;
    private LocationManager locationManager = null;
    /**
     * Cleared and refilled from each provider's last known fix in turn; the update listener also
     * writes it.
     */
    private Location currentLocation = null;

    /**
     * Built-in fallback coordinates, parsed with Double.valueOf wherever used; getMyAddress treats
     * an exact match as no real position.
     */
    public static final String DEFAULT_LATITUDE = "37.565623";
    public static final String DEFAULT_LONGITUDE = "126.9760587";

    public static GPSManager getInstance() {
        if (instance == null) {
            instance = new GPSManager();
        }

        return instance;
    }


    public static void getMyAddress(Context context, AddressListener listener) {
        Needle.onBackgroundThread().execute(new UiRelatedTask<String>() {
            @Override
            protected String doWork() {
                String strMyAddress = "";
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                    // The full lookup runs on this background thread, so the fused-provider
                    // listener it registers fires later and cannot change this result.
                    double[] location = GPSManager.getInstance().getLocation(context);

                    // Only the built-in constants are caught here; a fallback read from saved
                    // preferences with different numbers still goes to the Geocoder.
                    if (location[0] == Double.valueOf(DEFAULT_LATITUDE) &&
                            location[1] == Double.valueOf(DEFAULT_LONGITUDE)) {
                        return "";
                    }

                    // Asks for one result; an empty list leaves the string empty.
                    List<Address> listAddress = geocoder.getFromLocation(location[0], location[1], 1);

                    if (listAddress.size() > 0) {
                        // An absent locality or thoroughfare is formatted as the text "null" and
                        // then removed, which can leave extra spaces: admin area A, no locality
                        // and road R give "A  R". The second replace collapses the case where
                        // admin area and locality are the same city name.
                        strMyAddress = String.format("%s %s %s",
                                TextUtils.isEmpty(listAddress.get(0).getAdminArea()) ? "" : listAddress.get(0).getAdminArea(),
                                listAddress.get(0).getLocality(),
                                listAddress.get(0).getThoroughfare()).replace("null", "")
                                .replace("서울특별시 서울특별시", "서울특별시");
                    }
                } catch (Exception e) {
                    // Any failure, including an IOException from the Geocoder, yields the empty
                    // string.
                    e.printStackTrace();
                }
                return strMyAddress;
            }

            @Override
            protected void thenDoUiRelatedWork(String result) {
                // Runs on the UI thread; with a null listener the result is dropped.
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });

    }

    public static void getMyAddress(Context context, String latitude, String longitude, AddressListener listener) {
        Needle.onBackgroundThread().execute(new UiRelatedTask<String>() {
            @Override
            protected String doWork() {
                String strMyAddress = "";
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                    // Null or unparsable coordinate strings throw here and end in the empty
                    // result; unlike the other overload, the built-in default position is not
                    // filtered out.
                    List<Address> listAddress = geocoder.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);

                    if (listAddress.size() > 0) {
                        strMyAddress = String.format("%s %s %s",
                                TextUtils.isEmpty(listAddress.get(0).getAdminArea()) ? "" : listAddress.get(0).getAdminArea(),
                                listAddress.get(0).getLocality(),
                                listAddress.get(0).getThoroughfare()).replace("null", "")
                                .replace("서울특별시 서울특별시", "서울특별시");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return strMyAddress;
            }

            @Override
            protected void thenDoUiRelatedWork(String result) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });


    }

    public interface AddressListener {
        void onResult(String strAddress);
    }

    /**
     * 위치값
     *
     * @return 배열[0] = 위도, [1] = 경도
     */
    public double[] getLocation(Context context) {
        // Without a context, or without fine or coarse permission, the cached fields are returned
        // as they are, which is 0.0, 0.0 before any successful call.
        if (context == null) {
            return new double[]{latitude, longitude};
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new double[]{latitude, longitude};
        }


        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
        // A logged-in teleporter user with both virtual coordinates saved gets those, stored into
        // the fields; this return also skips the saving of defaults at the end.
        if (loginInfo.isLogin == true && loginInfo.isTeleporter == true) {
            AppInfo appInfo = SharedPreferenceManager.loadAppInfo(context);

            if (appInfo.searchVirtualLocationLat != null && appInfo.searchVirtualLocationLng != null) {
                latitude = Double.valueOf(appInfo.searchVirtualLocationLat);
                longitude = Double.valueOf(appInfo.searchVirtualLocationLng);
                return new double[]{latitude, longitude};
            }
        }

        int googleCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (googleCheck == ConnectionResult.SUCCESS) {
            MaLog.d("GPSManager", "isGooglePlayServicesAvailable ConnectionResult.SUCCESS");

            if (fusedLocationProviderClient == null) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            }

            if (fusedLocationProviderClient != null) {
                // The last fused location is delivered to MultiCallback when the task completes,
                // not during this call, so the value returned below comes from earlier state or
                // the fallbacks.
                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new MultiCallback(this, (byte) 2));
            }
        }

        // Reached only when Play services are unavailable and no client was made on an earlier
        // call.
        if (fusedLocationProviderClient == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            isPassive = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);

            // The passive provider is used only when GPS and network are both off; otherwise
            // network is read first and GPS second, so a usable GPS fix overwrites the network
            // one.
            if (!isGPS && !isNetwork) {
                if (isPassive) {
                    // Updates every 5000 ms with no minimum distance, delivered on the main
                    // looper; the listener removes itself after its first fix.
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                            5000L,
                            0.0F,
                            locationNetworkListener,
                            Looper.getMainLooper());

                    if (locationManager != null) {
                        currentLocation = null;
                        // The last known fix is read at once; if the provider has none, the fields
                        // keep their previous values.
                        currentLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                        if (currentLocation != null) {
                            latitude = currentLocation.getLatitude();
                            longitude = currentLocation.getLongitude();
                        }
                    }
                }
            } else {
                if (isNetwork) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            5000L,
                            0.0F,
                            locationNetworkListener,
                            Looper.getMainLooper());

                    if (locationManager != null) {
                        currentLocation = null;
                        currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (currentLocation != null) {
                            latitude = currentLocation.getLatitude();
                            longitude = currentLocation.getLongitude();
                        }
                    }
                }

                if (isGPS) {
                    // On Android N and later no satellites are counted and 2 passes the test
                    // below; on older versions at least two satellites must be used in the fix. If
                    // getGpsStatus throws, gpsCount stays 2 and GPS is used anyway.
                    int gpsCount = 2;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        try {
                            GpsStatus status = locationManager.getGpsStatus(null);
                            Iterable<GpsSatellite> sats = status.getSatellites();
                            gpsCount = 0;
                            for (GpsSatellite satellite : sats) {
                                if (satellite.usedInFix()) {
                                    gpsCount++;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (gpsCount > 1) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                5000L,
                                0.0F,
                                locationNetworkListener,
                                Looper.getMainLooper());

                        if (locationManager != null) {
                            currentLocation = null;
                            currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            // A GPS fix with latitude or longitude exactly 0.0 is ignored.
                            if (currentLocation != null && currentLocation.getLatitude() != 0.0 && currentLocation.getLongitude() != 0.0) {
                                latitude = currentLocation.getLatitude();
                                longitude = currentLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        }

        try {
            // Both 0.0 means no fix, so saved coordinates are loaded, else the built-in constants;
            // any other value is saved as the new fallback. Because the fields persist, built-in
            // defaults loaded on one call get saved to preferences on the next call that finds no
            // new fix.
            if (latitude == 0.0 && longitude == 0.0) {
                String default_latitude = SharedPreferenceManager.loadPreference(context, "DEFAULT_LATITUDE");
                String default_longitude = SharedPreferenceManager.loadPreference(context, "DEFAULT_LONGITUDE");

                latitude = TextUtils.isEmpty(default_latitude) ? Double.valueOf(DEFAULT_LATITUDE) : Double.valueOf(default_latitude);
                longitude = TextUtils.isEmpty(default_longitude) ? Double.valueOf(DEFAULT_LONGITUDE) : Double.valueOf(default_longitude);
            } else {
                SharedPreferenceManager.savePreference(context, "DEFAULT_LATITUDE", String.valueOf(latitude));
                SharedPreferenceManager.savePreference(context, "DEFAULT_LONGITUDE", String.valueOf(longitude));
            }
        } catch (Exception e) {

            // A malformed saved number throws NumberFormatException and lands here, giving the
            // built-in constants.
            latitude = Double.valueOf(DEFAULT_LATITUDE);
            longitude = Double.valueOf(DEFAULT_LONGITUDE);
        }


        return new double[]{latitude, longitude};
    }

    /**
     * Shared by every provider registration above. It stores the fix only in currentLocation and
     * never changes latitude or longitude; removeUpdates(this) cancels all of its registrations at
     * once.
     */
    private LocationListener locationNetworkListener = new LocationListener() {
        public void onLocationChanged(Location loc) {
            MaLog.d("GPSManager", "onLocationChanged");
            currentLocation = loc;
            locationManager.removeUpdates(this);
        }

        public void onProviderDisabled(String provider) {
            MaLog.d("GPSManager", "onProviderDisabled");
            // Disabling any one provider stops updates from every provider this listener is
            // registered with.
            locationManager.removeUpdates(this);
        }

        public void onProviderEnabled(String provider) {
            MaLog.d("GPSManager", "onProviderEnabled");
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            MaLog.d("GPSManager", "onStatusChanged");
        }
    };

}
