package unnamed;

import java.io.File;

/**
 * An on-device model the app may use: its name and version (which name its cached files), the
 * URL of its rule file, and once loaded, its weights and rule file.
 */
public final class AssetInfo {
    public final String name;
    public final String version;
    public final String ruleUrl;
    public RuleSet model;
    public File ruleFile;

    public AssetInfo(String name, String version, String ruleUrl) {
        this.name = name;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}
