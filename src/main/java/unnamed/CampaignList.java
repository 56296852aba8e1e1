package unnamed;

import java.util.List;

/**
 * The in-app messaging campaigns fetched for this device. MultiCallback reads the items: the
 * analytics events that trigger them, and whether one marks the device as a test device.
 */
public final class CampaignList {
    private final List<ConfigItem> items;

    public CampaignList(List<ConfigItem> items) {
        this.items = items;
    }

    public List<ConfigItem> getItems() {
        return items;
    }
}
