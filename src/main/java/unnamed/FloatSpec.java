package unnamed;

/**
 * How a float value animates towards its target.
 */
public interface FloatSpec {
}
