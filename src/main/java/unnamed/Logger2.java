package unnamed;

/**
 * The performance monitor's logger (as Firebase Performance's AndroidLogger): one per process,
 * shared by the classes that keep it in a LOGGER field.
 */
public final class Logger2 {
    private static volatile Logger2 instance;

    private Logger2() {
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            synchronized (Logger2.class) {
                if (instance == null) {
                    instance = new Logger2();
                }
            }
        }
        return instance;
    }
}
