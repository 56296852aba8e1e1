/*
 * Builds Typefaces by calling Typeface.createFromFamiliesWithDefault through reflection, passing a
 * one-element family array, a fallback family name and two int values.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory extends TypefaceFactory {
   @Override
   public final Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
      Class[] parameterTypes = new Class[4];
      // First parameter is an array of familyClass, so its class is taken from a one-element
      // instance.
      parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
      parameterTypes[1] = String.class;
      Class intType = Integer.TYPE;
      parameterTypes[2] = intType;
      parameterTypes[3] = intType;
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      method.setAccessible(true);
      return method;
   }

   @Override
   public final Typeface createTypeface(Object family) {
      Object[] args = new Object[4];
      // The same boxed value fills both int arguments.
      Integer defaultValue = -1;
      try {
         Object families = args[0] = Array.newInstance(this.fontFamilyClass, 1);
         args[1] = "sans-serif";
         args[2] = defaultValue;
         args[3] = defaultValue;
         Array.set(families, 0, family);
         // Static method, so the receiver is null; the method comes from the inherited
         // createFromFamiliesMethod field.
         return (Typeface)createFromFamiliesMethod.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         // Reflection failures are logged and produce null.
         Id3Options.logError(e);
         return null;
      }
   }
}
