package unnamed;

/**
 * The face talk screen's side of the call audio: while AppRtcAudioManager holds one, each change
 * of the available or chosen output is reported (AppRtcAudioManager logs it under "FaceTalk").
 * kind 29 is the face talk screen's.
 */
public final class AudioDeviceListener {
    public final byte kind;

    public AudioDeviceListener(byte kind) {
        this.kind = kind;
    }
}
