/*
 * Names one configuration setting to hjb under two keys: j gives the key with the Firebase
 * Performance package prefix, and l the short snake_case one; the static instance field holds a
 * shared instance that is not created here.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyFlag extends hjb {
    public static SessionsMemoryCaptureFrequencyFlag instance;

    @Override // unnamed.hjb
    public final String j() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override // unnamed.hjb
    public final String l() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
