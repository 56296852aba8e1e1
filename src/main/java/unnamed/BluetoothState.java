package unnamed;

/**
 * Where the Bluetooth headset of a call stands, from not started to an open SCO audio link.
 */
public enum BluetoothState {
    UNINITIALIZED,
    ERROR,
    HEADSET_UNAVAILABLE,
    HEADSET_AVAILABLE,
    SCO_DISCONNECTING,
    SCO_CONNECTING,
    SCO_CONNECTED
}
