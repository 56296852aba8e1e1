package unnamed;

/**
 * The audio outputs a face talk call can use; NONE is the state before any is chosen.
 */
public enum AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH,
    NONE
}
