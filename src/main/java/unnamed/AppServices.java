/*
 * Holds a context and three instance providers beside shared state: a lock object, a listener
 * list, and two volatile fields that start as 0 and null, so a write from one thread is seen by
 * the others.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServices {
   public volatile int initState = 0;
   public final InstanceProvider primaryProvider;
   public final InstanceProvider secondaryProvider;
   public final Object lock = new Object();
   /**
    * Copy-on-write lets the listeners be iterated while others add or remove them.
    */
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
   public final Context context;
   public final InstanceProvider tertiaryProvider;
   public volatile SessionHolder session = null;

   public AppServices(Context context, InstanceProvider primaryProvider, InstanceProvider secondaryProvider, InstanceProvider tertiaryProvider) {
      this.context = context;
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
      this.tertiaryProvider = tertiaryProvider;
   }
}
