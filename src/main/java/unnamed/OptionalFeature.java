package unnamed;

/**
 * Base for optional features; isEnabled returns false unless a subclass overrides it.
 */
public abstract class OptionalFeature {
   public boolean isEnabled() {
      return false;
   }

}
