/*
 * Contract for obtaining DRM sessions per media format: prepare with a looper and holder, query a
 * support value for a format, and acquire sessions. e, release and d default to no-ops or
 * SessionReference.NONE.
 */
package unnamed;

import android.os.Looper;

public interface w42 {

  UnsupportedDrm a =
      new UnsupportedDrm();

  void b(Looper playbackLooper, AudioSessionHolder playerId);

  int c(MediaFormatInfo format);

  DrmSessionHandle a(
      DrmEventDispatcher eventDispatcher, MediaFormatInfo format);

  default void e() {}

  default void release() {}

  default SessionReference d(
      DrmEventDispatcher eventDispatcher, MediaFormatInfo format) {
    return SessionReference.NONE;
  }
}
