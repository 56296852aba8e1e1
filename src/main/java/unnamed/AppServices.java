package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * initState and session are volatile, so other threads see their latest writes. The listener list
 * is copy-on-write, so iteration tolerates concurrent changes.
 */
public final class AppServices {
   public volatile int initState = 0;
   public final InstanceProvider primaryProvider;
   public final InstanceProvider secondaryProvider;
   public final Object lock = new Object();
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
   public final Context context;
   public final InstanceProvider tertiaryProvider;
   public volatile SessionHolder session = null;

   public AppServices(Context var1, InstanceProvider var2, InstanceProvider var3, InstanceProvider var4) {
      this.context = var1;
      this.primaryProvider = var2;
      this.secondaryProvider = var3;
      this.tertiaryProvider = var4;
   }
}
