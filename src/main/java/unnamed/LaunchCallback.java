/*
 * Callback contract taking a Context, a name and a CompletionListener to attach.
 */
package unnamed;

import android.content.Context;

public interface LaunchCallback {
   void attachCallback(Context context, String name, CompletionListener listener);
}
