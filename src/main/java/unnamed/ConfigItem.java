package unnamed;

import java.util.List;

/**
 * One in-app messaging campaign: the conditions that trigger it, and whether it is a test campaign,
 * which marks the device that gets it as a test device.
 */
public final class ConfigItem {
    private final List<TriggerInfo> triggers;
    private final boolean testDevice;

    public ConfigItem(List<TriggerInfo> triggers, boolean testDevice) {
        this.triggers = triggers;
        this.testDevice = testDevice;
    }

    public List<TriggerInfo> getTriggers() {
        return triggers;
    }

    public boolean isTestDevice() {
        return testDevice;
    }
}
