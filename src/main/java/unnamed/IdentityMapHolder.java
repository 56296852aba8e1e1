/*
 * Wraps an IdentityHashMap and gives it value semantics: two holders are equal when they hold the
 * same key objects, compared by reference, mapped to equal values. hashCode sums per-entry hashes,
 * so iteration order does not affect it. EMPTY is a single shared holder over an empty map.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IdentityMapHolder {
   public static final IdentityMapHolder EMPTY;
   /**
    * Keys are matched by reference identity, not by equals.
    */
   public final IdentityHashMap entries;

   static {
      IdentityHashMap map = new IdentityHashMap();
      EMPTY = new IdentityMapHolder(map);
   }

   public IdentityMapHolder(IdentityHashMap entries) {
      this.entries = entries;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof IdentityMapHolder)) {
         return false;
      }
      IdentityHashMap otherEntries = ((IdentityMapHolder) other).entries;
      IdentityHashMap entries = this.entries;
      // Checking sizes first lets the loop look in one direction only: with equal sizes, finding
      // every key of this map in the other means the key sets match.
      if (entries.size() != otherEntries.size()) {
         return false;
      }
      for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
         // containsKey runs before get so that a key mapped to null is not taken for an absent
         // key.
         if (!otherEntries.containsKey(entry.getKey())) {
            return false;
         }
         if (!FutureUtils.equal(entry.getValue(), otherEntries.get(entry.getKey()))) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.entries.entrySet().iterator();
      int hash = 0;
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         // Arrays.hashCode gives 961 + 31*h(key) + h(value); a key hash 1 and value hash 2 give
         // 994. Summing entries makes the total order-independent, and overflow wraps.
         hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
      }
      return hash;
   }

   @Override
   public final String toString() {
      return this.entries.toString();
   }
}
