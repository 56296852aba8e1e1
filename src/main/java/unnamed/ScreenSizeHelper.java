/*
 * Stateless singleton that reads the screen layout from the context's current resource
 * Configuration through a static helper.
 */
package unnamed;

import android.content.Context;

public final class ScreenSizeHelper {
    public static final ScreenSizeHelper INSTANCE = new ScreenSizeHelper();

    public final int getScreenLayout(Context context) {
        return FirebaseCallbackAdapter.getScreenLayout(context.getResources().getConfiguration());
    }
}
