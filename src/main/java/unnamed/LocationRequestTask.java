/*
 * Registers a request for location updates with a location client's remote service.
 * doRequestLocationUpdates wraps the stored callback holder in a dispatcher and keeps one
 * transport per callback key in the client's listener map. It then sends the request in a Binder
 * transaction whose message type and code depend on whether the service reports the location
 * feature. A listener created from this task is attached to the completion task that the result
 * callback completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzed;
import com.google.android.gms.internal.location.zzef;
import com.google.android.gms.internal.location.zzeh;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class LocationRequestTask extends LocationTaskBase {
    public final CallbackHolder locationRequestData;
    public final LocationRequest locationRequest;

    public LocationRequestTask(ListenerRegistrar differentiableParser, ApiTaskSource parserFactory, CallbackHolder locationRequestData, LocationRequest locationRequest) {
        super(parserFactory);
        this.locationRequestData = locationRequestData;
        this.locationRequest = locationRequest;
    }

   @Override
   public final void doRequestLocationUpdates(ApiClient rawLocationClient) throws DeadObjectException {
      LocationClient deviceLocationClient = (LocationClient)rawLocationClient;
      CallbackHolder locationRequestData = this.locationRequestData;
      ResponseDispatcher responseDispatcher = new ResponseDispatcher();
      responseDispatcher.target = locationRequestData;
      LocationRequest locationRequest = this.locationRequest;
      TaskCompletionSource completionSource = new TaskCompletionSource();
      Task task = completionSource.getTask();
      // The listener is attached before the request is sent, so it also sees a completion that
      // arrives quickly.
      AppDatabase_Impl completeListener = new AppDatabase_Impl(this, (byte)15);
      task.addOnCompleteListener(completeListener);
      CallbackHolder holder = responseDispatcher.getHolder();
      CallbackKey key = holder.key;
      // A holder without a key makes this throw NullPointerException before anything is registered
      // or sent.
      Objects.requireNonNull(key);
      boolean hasFeature = deviceLocationClient.hasFeature(ContentComposable.LOCATION_FEATURE);
      MapContainer listeners = deviceLocationClient.listeners;
      // Holding the listeners lock makes the lookup, the reuse or put, and the transaction one
      // step, so two registrations for the same key cannot both install transports.
      synchronized (listeners) {
         CallbackTransport previousTransport = (CallbackTransport)listeners.get(key);
         CallbackTransport currentTransport;
         // Without the feature, an existing transport for the key is reused and pointed at the new
         // holder, and the old holder's key is cleared. Setting previousTransport to null keeps
         // the reused transport from also being sent as an old one.
         if (previousTransport != null && !hasFeature) {
            ResponseDispatcher existingDispatcher = previousTransport.dispatcher;
            synchronized (existingDispatcher) {
               CallbackHolder existingHolder = (CallbackHolder)existingDispatcher.target;
               if (existingHolder != holder) {
                  existingHolder.key = null;
                  existingDispatcher.target = holder;
               }

               currentTransport = previousTransport;
               previousTransport = null;
            }
         } else {
            // With the feature, or with no earlier entry, a new transport replaces the map entry
            // for the key.
            currentTransport = new CallbackTransport(responseDispatcher);
            listeners.put(key, currentTransport);
         }

         // With the feature, zzed carries both the replaced transport (possibly null) and the new
         // one. The parcel also holds the location request and the result callback as a binder,
         // and it is sent with transaction code 88.
         if (hasFeature) {
            LocationServiceProxy service = (LocationServiceProxy)deviceLocationClient.getService();
            String keyTag = key.getKeyTag();
            zzed request = new zzed(1, previousTransport, currentTransport, null, keyTag);
            TaskResultCallback resultCallback = new TaskResultCallback(null, completionSource);
            Parcel parcel = service.obtainParcel();
            ParcelWriter.writeParcelable(parcel, request);
            ParcelWriter.writeParcelable(parcel, locationRequest);
            parcel.writeStrongBinder(resultCallback);
            service.transact(88, parcel);
         } else {
            LocationServiceProxy service = (LocationServiceProxy)deviceLocationClient.getService();
            // Without the feature, the request is wrapped with Long.MAX_VALUE and four false flags
            // inside zzeh, which also carries the transport and the result callback. It is sent
            // with transaction code 59.
            zzef requestDetails = new zzef(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
            UpdateResultCallback resultCallback = new UpdateResultCallback(completionSource, currentTransport, (byte)1);
            String keyTag = key.getKeyTag();
            zzeh request = new zzeh(1, requestDetails, currentTransport, null, null, resultCallback, keyTag);
            Parcel parcel = service.obtainParcel();
            ParcelWriter.writeParcelable(parcel, request);
            service.transact(59, parcel);
         }
      }
   }

}
