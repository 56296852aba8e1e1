/*
 * Abstract TimeSource whose subclasses decide, through accept, whether a long value passes.
 */
package unnamed;

public abstract class LongFilter implements TimeSource {

   public abstract boolean accept(long value);

}
