package unnamed;

/**
 * Follows whether this device is a test device of in-app messaging, and whether it is still a
 * fresh install (cleared after the fifth fetch of campaigns); both flags are stored through
 * analytics.
 */
public final class TestDeviceTracker {
    public final AnalyticsSink analytics;
    public boolean isTestDevice;
    public boolean freshInstall;
    public int installCount;

    public TestDeviceTracker(AnalyticsSink analytics, boolean isTestDevice, boolean freshInstall) {
        this.analytics = analytics;
        this.isTestDevice = isTestDevice;
        this.freshInstall = freshInstall;
    }
}
