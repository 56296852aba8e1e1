package unnamed;

/**
 * The lock VelmeRenManager holds while it moves the default preferences into device-protected
 * storage and reads or writes the device UUID there.
 */
final class PrefsLock {
    private PrefsLock() {
    }
}
