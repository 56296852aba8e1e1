/*
 * Keeps defaultCorner fixed at zero. The static initializer also references
 * ShapeToken.CornerExtraExtraLarge.
 */
package unnamed;

public abstract class ShapeDefaults {
   public static final int defaultCorner;

   static {
      defaultCorner = 0;
      ShapeToken token = ShapeToken.CornerExtraExtraLarge;
   }
}
