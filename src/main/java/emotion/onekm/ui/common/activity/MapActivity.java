/*
 * Hosts a Google map where the user can search for a place with Places Autocomplete. A chosen
 * place moves the camera and the marker, then is reverse-geocoded off the main thread. onCreate
 * adds a SupportMapFragment, registers MapReadyCallback, wires the buttons and initializes Places
 * with an API key from remote config. onActivityResult uses both cameraController and
 * markerDisplay, so they must be set before a request code 1 result arrives. geocodeLocation runs
 * a Geocoder task on a background scheduler and delivers the result to a FindPasswordHolder on the
 * main scheduler.
 */
package emotion.onekm.ui.common.activity;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.a;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;

import java.util.Locale;
import java.util.Objects;

import unnamed.BaseBillingActivity;
import unnamed.DeliveryObserver;
import unnamed.Disposable;
import unnamed.DisposableHelper;
import unnamed.ErrorReporter;
import unnamed.FindPasswordHolder;
import unnamed.FutureUtils;
import unnamed.MapClickListener;
import unnamed.MapReadyCallback;
import unnamed.MapSearchListener;
import unnamed.ResponseDispatcher;
import unnamed.Scheduler;
import unnamed.SchedulerSource;
import unnamed.Schedulers;
import unnamed.SubscribeOnObserver;
import unnamed.TaskDispatcher;

public class MapActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * The map used to move the camera when a place is chosen.
     */
    public GoogleMap cameraController;
    /**
     * The single marker that is repositioned to each chosen place.
     */
    public Marker markerDisplay;
    public boolean searchEnabled = false;
    public String selectedAddress;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1, the autocomplete result, is handled; every other code is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK moves the camera and the marker to the chosen place, then
                // resolves its address. Result code 2 reads the status and discards it.
                Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                cameraController.moveCamera(CameraUpdateFactory.newLatLng(placeFromIntent.getLatLng()));
                markerDisplay.setTitle("~~~~");
                markerDisplay.setPosition(placeFromIntent.getLatLng());
                markerDisplay.setSnippet(getString(R.string.club_address));
                markerDisplay.showInfoWindow();
                geocodeLocation(placeFromIntent.getLatLng());
            } else if (resultCode == 2) {
                Autocomplete.getStatusFromIntent(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.map_fragment);
        SupportMapFragment mapFragment = new SupportMapFragment();
        // Committing synchronously attaches the fragment before getMapAsync is called. Allowing
        // state loss avoids an exception if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNowAllowingStateLoss();
        MapReadyCallback mapReadyCallback = new MapReadyCallback(this);
        // getMapAsync must run on the main thread; onCreate does. The callback runs once the map
        // is ready.
        mapFragment.getMapAsync(mapReadyCallback);
        findViewById(R.id.btn_back).setOnClickListener(new MapClickListener(this, (byte) 0));
        findViewById(R.id.btn_send).setOnClickListener(new MapClickListener(this, (byte) 1));
        findViewById(R.id.btn_search).setOnClickListener(new MapSearchListener(this));
        String apiKey = OnekmApplication.getInstance().remoteConfig.getString("google_api_key");
        // Places is initialized once per process; later activities reuse it and skip this call.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, though no items are added here.
        return true;
    }

    /**
     * Both schedulers must be non-null. A null background scheduler fails in requireNonNull with
     * "scheduler is null", and a null main scheduler falls through to the error at the end.
     */
    public final void geocodeLocation(LatLng latLng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, geocoder, latLng, (byte) 5);
        // Code 7 wraps the geocoding task so it can run as the source that the subscription below
        // drives.
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(taskDispatcher, (byte) 7);
        Scheduler subscribeScheduler = Schedulers.background;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Scheduler observeScheduler = SchedulerSource.main;
        if (observeScheduler != null) {
            FindPasswordHolder findPasswordHolder = new FindPasswordHolder(this, (byte) 18);
            try {
                DeliveryObserver observer = new DeliveryObserver(findPasswordHolder, observeScheduler);
                try {
                    // geocoding runs on the subscribe scheduler, the result is delivered on the observe scheduler
                    SubscribeOnObserver parent = new SubscribeOnObserver(observer, responseDispatcher);
                    // The observer receives its handle before the work is scheduled, so it can
                    // dispose of it even before the task starts.
                    observer.onSubscribe(parent);
                    Disposable disposable = subscribeScheduler.scheduleDirect(parent);
                    // Stores the scheduled work's Disposable in parent.task, linking the running
                    // task to the subscription.
                    DisposableHelper.replace(parent.task, disposable);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FutureUtils.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FutureUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
        // Reached only when the main scheduler is null.
        ErrorReporter.throwNullPointer("scheduler == null");
    }
}
