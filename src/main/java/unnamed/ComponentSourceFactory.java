package unnamed;

/**
 * Builds a component from the source of its dependencies.
 */
public interface ComponentSourceFactory {
    Object create(ComponentSource source);
}
