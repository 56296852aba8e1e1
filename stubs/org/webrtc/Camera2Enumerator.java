// Stand-in for org.webrtc.Camera2Enumerator (WebRTC; cameras are devices, not rebuilt here): it
// finds the one stand-in camera of Camera1Enumerator.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
