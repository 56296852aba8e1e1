/*
 * Advertises a per-scope service on the local network through Android's NsdManager and withdraws
 * it again, keeping one registration listener per scope id in a static map. register records the
 * listener before asking the system to register, so a repeated call for the same scope returns
 * true without registering twice. unregister looks up that listener, asks the manager to drop it
 * and removes the map entry. Each entry point first checks CrashShield's set of crashing objects
 * and hands any Throwable to CrashShield.handleThrowable instead of letting it escape.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.HashMap;

public final class NsdRegistrar {
    public static final NsdRegistrar INSTANCE = new NsdRegistrar();
    /**
     * Maps each scope id to its registration listener; unregister needs that same listener object
     * to withdraw the service.
     */
    public static final HashMap registrations = new HashMap();

    public static final void unregister(String scopeId) {
        if (!CrashShield.crashingObjects.contains(NsdRegistrar.class)) {
            try {
                NsdRegistrar nsdRegistrar = INSTANCE;
                HashMap map = registrations;
                if (!CrashShield.crashingObjects.contains(nsdRegistrar)) {
                    try {
                        NsdManager.RegistrationListener registrationListener = (NsdManager.RegistrationListener) map.get(scopeId);
                        if (registrationListener != null) {
                            Object systemService = com.facebook.v.a().getSystemService("servicediscovery");
                            NsdManager nsdManager = (NsdManager) systemService;
                            try {
                                nsdManager.unregisterService(registrationListener);
                            } catch (IllegalArgumentException unused) {
                                com.facebook.v vVar = com.facebook.v.a;
                            }
                            map.remove(scopeId);
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(nsdRegistrar, th);
                    }
                }
            } catch (Throwable th2) {
                CrashShield.handleThrowable(NsdRegistrar.class, th2);
            }
        }
    }

    public static final boolean isEnabled() {
        if (!CrashShield.crashingObjects.contains(NsdRegistrar.class)) {
            try {
                com.facebook.internal.z b0 = com.facebook.internal.c0.b(com.facebook.v.b());
                return b0 != null && b0.c.contains(com.facebook.internal.l0.Enabled);
            } catch (Throwable th) {
                CrashShield.handleThrowable(NsdRegistrar.class, th);
            }
        }
        return false;
    }

    public final boolean register(String scopeId) {
        if (CrashShield.crashingObjects.contains(this)) {
            return false;
        }
        try {
            if (registrations.containsKey(scopeId)) {
                return true;
            }
            com.facebook.v vVar = com.facebook.v.a;
            String replace = "18.1.3".replace('.', '|');
            // The service name is the constant string with every '.' turned into '|', then an
            // underscore and the scope id; scope "abc" ends the name with "_abc".
            String sb = "" + "".concat(replace) + "_" + scopeId;
            NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
            nsdServiceInfo.setServiceType("_fb._tcp.");
            nsdServiceInfo.setServiceName(sb);
            nsdServiceInfo.setPort(80);
            Object systemService = com.facebook.v.a().getSystemService("servicediscovery");
            NsdManager nsdManager = (NsdManager) systemService;
            NsdRegistrationListener listener = new NsdRegistrationListener(sb, scopeId);
            // The listener is stored before registerService runs, so a repeated register for the
            // same scope returns true at once even while the system request is still pending.
            registrations.put(scopeId, listener);
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
            nsdManager.registerService(nsdServiceInfo, 1, listener);
            return true;
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
            return false;
        }
    }
}
