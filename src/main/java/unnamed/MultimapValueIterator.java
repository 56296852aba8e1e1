/*
 * Walks entries of the multimap's backing map and, whenever the current value iterator runs dry,
 * moves to the next entry's collection. Removal goes through the value iterator, drops the entry
 * once its collection is empty and lowers the multimap's size count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Walks the values of every collection held by the multimap, entry by entry.
public final class MultimapValueIterator implements Iterator {
   public final Iterator entryIterator;
   public Collection currentCollection;
   public Iterator valueIterator;
   public final Multimap multimap;

   @Override
   public final boolean hasNext() {
      return this.entryIterator.hasNext() || this.valueIterator.hasNext();
   }

   @Override
   public final Object next() {
      if (!this.valueIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)this.entryIterator.next();
         entry.getKey();
         this.currentCollection = (Collection)entry.getValue();
         this.valueIterator = this.currentCollection.iterator();
      }

      return this.valueIterator.next();
   }

   @Override
   public final void remove() {
      this.valueIterator.remove();
      Objects.requireNonNull(this.currentCollection);
      if (this.currentCollection.isEmpty()) {
         this.entryIterator.remove();
      }

      // The multimap's size is kept by hand because removal bypasses the multimap.
      this.multimap.size--;
   }

   public MultimapValueIterator(Multimap multimap) {
      this.multimap = multimap;
      this.entryIterator = multimap.map.entrySet().iterator();
      this.currentCollection = null;
      // Starts empty so the first next pulls the first entry.
      this.valueIterator = EmptyIterator.INSTANCE;
   }
}
