package unnamed;

import android.content.res.Resources;

public abstract class ResourceNames {
   public static String resourceNameOf(ResourceHolder holder, int id) {
      // Fails fast on a null holder.
      holder.getClass();
      // Ids up to 0xFFFFFF carry no package part, so they are shown as plain numbers
      if (id <= 16777215) {
         return String.valueOf(id);
      }

      // Ids the resources cannot resolve also fall back to their decimal value instead of
      // throwing.
      try {
         String resourceName = holder.context.getResources().getResourceName(id);
         return resourceName;
      } catch (Resources.NotFoundException e) {
         return String.valueOf(id);
      }
   }
}
