package unnamed;

/**
 * Whether AppRtcAudioManager has started the call's audio: RUNNING between start and stop.
 */
public enum AudioState {
    UNINITIALIZED,
    RUNNING
}
