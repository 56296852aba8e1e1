/*
 * Subclass with a protected constructor that passes 0 to AnimatorBase.
 */
package unnamed;

public final class ViewAnimationHolder extends AnimatorBase {
   protected ViewAnimationHolder() {
      super(0);
   }
}
