/*
 * Names three TextWeight constants as the primary, secondary and tertiary levels, mapped in order
 * to f, e and d.
 */
package unnamed;

public abstract class LevelConstants {
   public static final TextWeight PRIMARY = TextWeight.f;
   public static final TextWeight SECONDARY =
         TextWeight.e;
   public static final TextWeight TERTIARY =
         TextWeight.d;
}
