/*
 * Wraps a given Class by passing it to the ClassWrapperBase constructor and adds nothing else.
 */
package unnamed;

public final class ClassKeyHolder extends ClassWrapperBase {
    public ClassKeyHolder(final Class<?> keyClass) {
        super(keyClass);
    }
}
