/*
 * Abstract Holder whose constructor always hands null to the BaseHolder constructor.
 */
package unnamed;

public abstract class AbstractBaseHolder extends BaseHolder implements Holder {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractBaseHolder() {
        super(null);
    }
}
