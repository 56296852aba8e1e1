/*
 * Reacts to the results of registering a network service with NsdManager, keyed by serviceTag for
 * NsdRegistrar. A failed registration is undone through NsdRegistrar.unregister, and so is one the
 * system completed under a name other than serviceName. The unregistration callbacks only check
 * their argument.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String serviceTag;

    public NsdRegistrationListener(String str, String str2) {
        this.serviceName = str;
        this.serviceTag = str2;
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        // The getClass calls throw a NullPointerException when the service info is null.
        nsdServiceInfo.getClass();
        NsdRegistrar.unregister(this.serviceTag);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        // The system may rename a service to avoid a name clash, and only an exact match with
        // serviceName keeps the registration.
        if (this.serviceName.equals(nsdServiceInfo.getServiceName())) {
            return;
        }
        NsdRegistrar.unregister(this.serviceTag);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        nsdServiceInfo.getClass();
    }
}
