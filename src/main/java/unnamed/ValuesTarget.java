package unnamed;

/**
 * Takes a named list of values at once (CallbackDispatcher stores them encoded on its sink).
 */
public interface ValuesTarget {
    void setValues(String name, Iterable values);
}
