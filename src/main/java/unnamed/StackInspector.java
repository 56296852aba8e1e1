/*
 * Provides the DEFAULT PlatformProvider, created at class load after reflective and
 * build-fingerprint checks whose exceptions are swallowed. getStackClassName asks VMStack for a
 * caller class and returns its name, or null whenever that call throws, as on runtimes without
 * VMStack.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class StackInspector extends PlatformBase {

    public static final PlatformProvider DEFAULT;

    static {
        // Probes the runtime; the results of these checks are not kept.
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", new Class[0]);
            String callerName = getStackClassName();
            ExpectedCaller.class.getName().equals(callerName);
        } catch (Throwable ignored) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        DEFAULT = new PlatformProvider((byte) 22);
    }

    public static String getStackClassName() {
        String name;
        try {
            Class<?> stackClass = VMStack.getStackClass2();
            name = stackClass.getName();
        } catch (Throwable e) {
            name = null;
        }
        return name;
    }
}
