package unnamed;

/**
 * Supplies a value on demand, as a dependency provider does; get may build it, or return one it
 * already holds.
 */
public interface OwnerRef {
    Object get();
}
