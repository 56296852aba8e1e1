/*
 * Holds a shared cached reflective Method, a support flag and an API-27-or-newer check.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method cachedMethod; // 用于缓存反射方法
    public static boolean isSupported;
    public static final boolean sdkAtLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
