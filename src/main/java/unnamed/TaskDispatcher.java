package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.pay.PayEventJsonListener;
import emotion.onekm.model.pay.PayInfoList;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import java.io.IOException;
import java.util.List;

/**
 * One object stands in for many callback interfaces. The type byte picks which body runs in the
 * methods that switch on it. owner, param1 and param2 are cast according to that type, so the
 * caller must pass objects that match it. Any type not listed in a switch falls into that switch's
 * default branch.
 * The callbacks that copy library internals (the event store of Firebase's transport, Firebase's
 * deferred components, in-app messaging and remote config, Google's consent forms, AppLovin's
 * mediation and postbacks) and that nothing in the app constructs are kept in
 * TaskDispatcherLibraryCopies.java, out of the build; then and onSuccess throw
 * IllegalArgumentException for their types.
 */
public final class TaskDispatcher implements PayEventJsonListener, Continuation, OnSuccessListener {
    public final byte type;
    public final Object owner;
    public final Object param1;
    public final Object param2;

    /**
     * Nothing is checked here. A wrong combination of type and arguments only fails later, as a
     * ClassCastException when the callback fires.
     */
    public TaskDispatcher(Object owner, Object param1, Object param2, byte type) {
        this.type = type;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
    }

    /**
     * Reverse-geocodes param2 and emits the address text once. An empty or null result clears
     * selectedAddress and emits an error instead.
     */
    public void getAddress(SingleEmitter emitter) throws IOException {
        MapActivity activity = (MapActivity) this.owner;
        Geocoder geocoder = (Geocoder) this.param1;
        LatLng location = (LatLng) this.param2;
        int initialValue = MapActivity.INITIAL_VALUE;
        Log.v("getAddress emitter", Thread.currentThread().getName());
        // A blocking lookup that may throw IOException. The log line records which thread runs it.
        // At most one match is requested.
        List<Address> fromLocation = geocoder.getFromLocation(location.latitude, location.longitude, 1);
        String s = "";
        if (fromLocation != null && !fromLocation.isEmpty()) {
            Address address = fromLocation.get(0);
            // The upper bound is inclusive. getMaxAddressLineIndex is -1 when there are no lines,
            // which leaves the text empty.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // Lines are joined without a separator. A null line adds the text "null".
                s = s.concat("" + address.getAddressLine(i));
            }
            // Set before the result is emitted, so observers can already read it.
            activity.selectedAddress = s;
            Object o = emitter.get();
            Disposable disposed = DisposableHelper.DISPOSED;
            // Emits only when not already disposed. getAndSet marks the emitter disposed, so
            // success goes out at most once.
            if (o != disposed) {
                Disposable andSet = (Disposable) emitter.getAndSet(disposed);
                if (andSet != disposed) {
                    SuccessObserver observer = emitter.observer;
                    try {
                        observer.onSuccess(s);
                    } catch (Throwable e) {
                        // The previous disposable is released whether or not the observer throws.
                        if (andSet != null) {
                            andSet.dispose();
                        }
                        throw e;
                    }
                    if (andSet != null) {
                        andSet.dispose();
                        return;
                    }
                }
            }
            return;
        }
        activity.selectedAddress = "";
        emitter.onError(new RuntimeException());
    }

    /**
     * Grants VIP and ad-free locally, saves the login info, acknowledges the purchase and closes
     * the screen.
     */
    @Override
    public void call(PayInfoList list) {
        PurchaseVerifier verifier = (PurchaseVerifier) this.owner;
        LoginInfo loginInfo = (LoginInfo) this.param1;
        Purchase purchase = (Purchase) this.param2;
        loginInfo.isVipUser = true;
        loginInfo.isAdFreeUser = true;
        BoardingSubsActivity activity = verifier.activity;
        int initialValue = BoardingSubsActivity.INITIAL_VALUE;
        AppPrefs.saveLoginInfo(activity.context, loginInfo);
        // Acknowledgement uses the purchase token. Its result is only logged.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        activity.getBillingClient().acknowledgePurchase(params, billingResult -> Log.d("billingClient", "onAcknowledgePurchaseResponse"));
        // Finishes without waiting for the acknowledgement result.
        activity.finish();
    }

    /**
     * Type 1 (remote config's real-time connection) is a library copy kept in
     * TaskDispatcherLibraryCopies.java.
     */
    @Override
    public Object then(Task task) {
        throw new IllegalArgumentException("TaskDispatcher type " + type + " is a library copy kept in TaskDispatcherLibraryCopies.java, out of the build");
    }

    /**
     * Types 8, 9 (in-app messaging events) and 11 (remote config rollouts) are library copies kept
     * in TaskDispatcherLibraryCopies.java.
     */
    @Override
    public void onSuccess(Object o) {
        throw new IllegalArgumentException("TaskDispatcher type " + type + " is a library copy kept in TaskDispatcherLibraryCopies.java, out of the build");
    }
}
