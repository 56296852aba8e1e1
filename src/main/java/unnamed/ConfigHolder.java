/*
 * Holds an enabled flag and settings, with mode and level narrowed to bytes, so values outside
 * -128 to 127 wrap.
 */
package unnamed;

public final class ConfigHolder {
    public final TaggedDispatcher2 settings;
    public final byte level;
    public final byte mode;
    public final boolean enabled;

    public ConfigHolder(boolean enabled, int mode, int level, TaggedDispatcher2 settings) {
        this.enabled = enabled;
        this.mode = (byte) mode;
        this.level = (byte) level;
        this.settings = settings;
    }
}
