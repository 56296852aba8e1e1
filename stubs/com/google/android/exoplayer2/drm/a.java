// Stand-in for com.google.android.exoplayer2.drm.a, the name one obfuscated ExoPlayer build gives
// its DRM session; the served ExoPlayer keeps that class's error path private. The app plays no
// DRM content, so no session of this kind is ever opened: c, which the provisioning code calls
// with an error code and its cause, records them for the session.
package com.google.android.exoplayer2.drm;

public class a {
    public int errorCode;
    @androidx.annotation.Nullable
    public Exception error;

    public void c(int errorCode, @androidx.annotation.Nullable Exception error) {
        this.errorCode = errorCode;
        this.error = error;
    }
}
