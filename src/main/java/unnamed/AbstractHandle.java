/*
 * Abstract handle whose no-argument constructor always passes null and zero to BaseHandle.
 */
package unnamed;

public abstract class AbstractHandle extends BaseHandle implements HandleSpec {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractHandle() {
        super(null, 0);
    }
}
