package unnamed;

import java.util.Map;

/**
 * The remote config service's instances by namespace ("firebase" is the default one).
 */
public final class ConfigComponents implements PlatformHolder {
    private final Map<String, ConfigNamespace> components;

    public ConfigComponents(Map<String, ConfigNamespace> components) {
        this.components = components;
    }

    public ConfigNamespace getComponent(String namespace) {
        return components.get(namespace);
    }
}
