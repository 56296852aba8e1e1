package unnamed;

/**
 * One update delivered by a location service.
 */
public interface LocationUpdate {
}
