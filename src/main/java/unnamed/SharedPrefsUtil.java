/*
 * Deletes a named preferences file through Context; null arguments fail with NullPointerException
 * first.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public abstract class SharedPrefsUtil {

  @JvmStatic
  public static final boolean deletePreferences(Context context, String name) {
    context.getClass();
    name.getClass();
    return context.deleteSharedPreferences(name);
  }
}
