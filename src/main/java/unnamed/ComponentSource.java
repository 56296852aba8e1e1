package unnamed;

/**
 * The container a Firebase component is built from: it hands the component the dependencies it
 * declared.
 */
public interface ComponentSource {
}
