/*
 * Holds one shared ContextEntry built from ServiceFactory3.FALSE_FLAG and byte 1.
 */
package unnamed;

public abstract class DefaultContextHolder {

    public static final ContextEntry DEFAULT_CONTEXT = new ContextEntry(ServiceFactory3.FALSE_FLAG, (byte) 1);
}
