/*
 * Device categories whose toString returns each constant's stored label, not its enum name.
 */
package unnamed;

public enum DeviceCategory {

    CTV(""),
    MOBILE("mobile"),
    OTHER("other");

    private final String deviceCategory;

    DeviceCategory(final String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    @Override
    public String toString() {
        return this.deviceCategory;
    }
}
