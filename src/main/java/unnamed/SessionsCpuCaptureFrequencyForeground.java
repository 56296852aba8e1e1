package unnamed;

/**
 * Names one setting by a package-qualified full key and a short key; the static instance field is
 * never set here.
 */
public final class SessionsCpuCaptureFrequencyForeground extends hjb {
   public static SessionsCpuCaptureFrequencyForeground instance;

   @Override
   public final String getFullKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getKey() {
      return "sessions_cpu_capture_frequency_fg_ms";
   }
}
