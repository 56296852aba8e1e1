package unnamed;

/**
 * JVM system properties the app reads.
 */
public enum SystemProperty {
    OS_ARCH("os.arch");

    public final String key;

    SystemProperty(String key) {
        this.key = key;
    }

    /**
     * The property's value, or null when it is not set.
     */
    public String read() {
        return System.getProperty(key);
    }
}
