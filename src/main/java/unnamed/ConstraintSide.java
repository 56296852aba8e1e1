package unnamed;

/**
 * Sides and centers that a layout constraint can attach to, plus NONE.
 */
public enum ConstraintSide {
   NONE,
   LEFT,
   TOP,
   RIGHT,
   BOTTOM,
   BASELINE,
   CENTER,
   CENTER_X,
   CENTER_Y;
}
