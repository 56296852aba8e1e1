/*
 * Exposes a shared default time function, the single CurrentTimeMillisFunction instance.
 */
package unnamed;

public abstract class Defaults {
   public static final CurrentTimeMillisFunction DEFAULT = CurrentTimeMillisFunction.INSTANCE;
}
