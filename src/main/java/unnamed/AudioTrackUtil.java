/*
 * Sets the player's log session id on an AudioTrack, skipping the value returned by
 * AudioDeviceListener.none(). It throws NullPointerException if the holder has no info.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import java.util.Objects;

public abstract class AudioTrackUtil {
  public static void applyLogSessionId(AudioTrack audioTrack, AudioSessionHolder playerId) {
      AudioSessionInfo session = playerId.info;
      Objects.requireNonNull(session);
      LogSessionId sessionId = session.logSessionId;
      if (!sessionId.equals(AudioDeviceListener.none())) {
          audioTrack.setLogSessionId(sessionId);
      }
  }

}
