/*
 * Thin adapter over Android autofill and package-manager calls. The single target is cast on every
 * call, so the autofill methods need an AutofillManager and the package and instant-app methods
 * need a Context. A wrong type fails with ClassCastException at the call, not at construction. The
 * API 27 visibility call sits in a nested holder reached only after an SDK check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

/**
 * Wraps either an {@link AutofillManager} or a {@link Context}; each method casts the wrapped
 * object to the type it needs.
 */
public final class AutofillWrapper {
    public final Object target;

    public AutofillWrapper(Object target) {
        this.target = target;
    }

    public void commit() {
        ((AutofillManager) target).commit();
    }

    /**
     * Parameters come as flags then package name, the reverse of the PackageManager call they
     * feed; a missing package surfaces as the declared NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * No checked exception is declared, yet any Throwable, including NameNotFoundException, still
     * reaches the caller unchanged through sneakyThrow.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) {
        try {
            return ((Context) target).getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only tells the compiler that
            // the method cannot end normally here.
            throw sneakyThrow(thrown);
        }
    }

    public boolean isCallerInstantApp() {
        Context context = (Context) target;
        // When the Binder caller has this process's own uid, the check is made for this app
        // through InstantApps; otherwise on Android O and later the caller's package name is
        // looked up from its uid.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        // Reached below Android O, or when no name exists for the calling uid.
        return false;
    }

    public void notifyValueChanged(HostView view, int virtualId, AutofillValue value) {
        ((AutofillManager) target).notifyValueChanged(view, virtualId, value);
    }

    public void notifyViewEntered(HostView view, int virtualId, Rect bounds) {
        ((AutofillManager) target).notifyViewEntered(view, virtualId, bounds);
    }

    public void notifyViewExited(HostView view, int virtualId) {
        ((AutofillManager) target).notifyViewExited(view, virtualId);
    }

    public void notifyViewVisibilityChanged(View view, int virtualId, boolean isVisible) {
        // Below API 27 the notification is silently skipped rather than failing.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillApi27.notifyViewVisibilityChanged(view, (AutofillManager) target, virtualId, isVisible);
        }
    }

    public AutofillId getNextAutofillId() {
        return AutofillHelper.getNextAutofillId(target);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as-is; the
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }

    // AutofillManager.notifyViewVisibilityChanged, added in API 27.
    private static final class AutofillApi27 {
        /**
         * Only reached after the SDK 27 check in the outer notifyViewVisibilityChanged.
         */
        static void notifyViewVisibilityChanged(View view, AutofillManager manager, int virtualId, boolean isVisible) {
            manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    // A new virtual autofill id from the wrapped AutofillManager (API 28).
    private static final class AutofillHelper {
        static AutofillId getNextAutofillId(Object target) {
            return ((AutofillManager) target).getNextAutofillId();
        }
    }
}
