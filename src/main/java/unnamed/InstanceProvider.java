package unnamed;

/** Gives an instance on demand; of wraps one that already exists. */
public interface InstanceProvider {
    Object get();

    static InstanceProvider of(Object instance) {
        return () -> instance;
    }
}
