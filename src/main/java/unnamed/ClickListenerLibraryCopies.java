package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * ClickListener's kind that copies library internals (Firebase In-App Messaging's dismiss click)
 * and that nothing in the app constructs. Moved unchanged out of ClickListener.java, whose switch
 * throws IllegalArgumentException for it; the file stays out of the build (build/excluded.txt).
 */
public final class ClickListenerLibraryCopies implements View.OnClickListener {
   public final byte kind;
   public final Object payload;
   public final Object owner;

   public ClickListenerLibraryCopies(Object var1, Object var2, byte var3) {
      this.kind = var3;
      this.payload = var2;
      this.owner = var1;
   }

   @Override
   public final void onClick(View var1) {
      switch(this.kind) {
         case 12:
            InAppMessageDisplay var28 = (InAppMessageDisplay)this.owner;
            InAppListener var29 = var28.listener;
            // The listener is optional, but dismissal always happens.
            if (var29 != null) {
               FieldKeyAlt action = FieldKeyAlt.CLICK;
               ((InAppClickHandler)var29).handle(action);
            }

            Activity var30 = (Activity)this.payload;
            EmailVerifier.log("Dismissing fiam");
            var28.dismiss(var30);
            // Both are cleared after dismissal, so later events reach no stale activity or
            // listener.
            var28.currentActivity = null;
            var28.listener = null;
            break;
      }
   }
}
