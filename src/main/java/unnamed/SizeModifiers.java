package unnamed;

/**
 * Builds modifiers by chaining a SizeElement onto a ContextNode with then, or by returning a bare
 * element, from four floats and a final boolean or int. Some helpers pass Float.NaN for some of
 * the values. For example, paddingSymmetric(node, 8, 4) appends SizeElement(8, 4, 8, 4, true).
 */
public abstract class SizeModifiers {
   public static final SizeMode HORIZONTAL = new SizeMode(Axis.Horizontal);
   public static final SizeMode BOTH = new SizeMode(Axis.Both);

   public static final ContextNode paddingSymmetric(ContextNode var0, float var1, float var2) {
      return var0.then(new SizeElement(var1, var2, var1, var2, true));
   }

   public static final ContextNode paddingAll(ContextNode var0, float var1) {
      return var0.then(new SizeElement(var1, var1, var1, var1, true));
   }

   public static final ContextNode paddingDefault(ContextNode var0) {
      // Fixed at 12 for all four values, with false as the last argument.
      return var0.then(new SizeElement(12.0F, 12.0F, 12.0F, 12.0F,  false));
   }

   public static final ContextNode paddingVertical(ContextNode var0, float var1) {
      // The int-taking calls, with 5 or 10 last, use a different constructor from the boolean
      // ones.
      return var0.then(new SizeElement(0.0F, var1, 0.0F, var1, 5));
   }

   public static ContextNode paddingTop(float var0) {
      return new SizeElement(0.0F, var0, 0.0F, Float.NaN, 5);
   }

   public static ContextNode paddingEnd(ContextNode var0, float var1) {
      return var0.then(new SizeElement(Float.NaN, 0.0F, var1, 0.0F, 10));
   }

   public static final ContextNode defaultSpacing() {
      return new SizeElement(4.0F, 0.0F, 4.0F, 0.0F, 10);
   }

   public static final ContextNode dpSize(float var0, float var1) {
      return new y88(var0, var1);
   }

   public static ContextNode minimumTouchTarget(ContextNode var0) {
      // The last two values are fixed at 48, and the first two stay NaN.
      return var0.then(new SizeElement(Float.NaN, Float.NaN, 48.0F, 48.0F, true));
   }
}
