package unnamed;

/**
 * A location service a one-off location callback is made for; the callback reports the location
 * captured with it.
 */
public interface LocationSource {
}
