/*
 * Wraps one TimeSource3, rejecting null via getClass before assigning it.
 */
package unnamed;

public final class ConfigHolder2 {
    public final TimeSource3 config;
    public ConfigHolder2(TimeSource3 config) {
        config.getClass();
        this.config = config;
    }
}
