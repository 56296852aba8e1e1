package unnamed;

import android.content.Context;
import android.os.Build;

import emotion.onekm.utils.SharedPreferenceManager;

/**
 * What the requests and decoders read about the device.
 */
public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }

    /**
     * The serial id the server gave this install, or null before one is saved.
     */
    public static String serialId(Context context) {
        return SharedPreferenceManager.getSerialId(context);
    }
}
