/*
 * Implements a map whose entries sit in an array of at most sixteen, newest first, with values
 * pushed past that limit into an overflow map that becomes a TreeMap, plus a descending view, on
 * first use. Only the null key is served: put prepends, while get, containsKey and remove run
 * verifyIndices and then consult the overflow; other keys go to Assertions.fail. size, equals and
 * hashCode combine the array part and the overflow. clear, remove and prepend call ensureMutable
 * first, and entrySet builds its view once and caches it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ArrayBackedMap extends AbstractMap {
   public static final int NO_INDEX;
   public Object[] object;
   public int arrayCount;
   public boolean immutable;
   public volatile EntrySetView entrySetCache;
   public Map overflow;
   /**
    * Both maps start as the shared empty map, so reads work before anything overflows;
    * ensureOverflowMap replaces the two together with a TreeMap and its descending view.
    */
   public Map descendingOverflow = overflow = Collections.EMPTY_MAP;

   static {
      NO_INDEX = 0;
   }

   public final Set overflowEntries() {
      return (Set)(this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet());
   }

   public final void prepend(Object value) {
      this.ensureMutable();
      this.verifyIndices();
      this.ensureMutable();
      Object[] entries = this.object;
      if (entries == null) {
         entries = new Object[16];
         this.object = entries;
      }

      // The array holds at most 16 entries; when it is full, the value of the entry in slot 15
      // moves to the overflow map under the null key and the count drops to 15 to make room.
      if (this.arrayCount == 16) {
         ArrayMapEntry last = (ArrayMapEntry)entries[15];
         this.arrayCount = 15;
         Map map = this.ensureOverflowMap();
         map.put(null, last.value);
      }

      entries = this.object;
      int length = entries.length;
      // Shifting slots 0 to 14 up by one keeps the newest entry at index 0 and overwrites the old
      // slot-15 reference.
      System.arraycopy(entries, 0, entries, 1, 15);
      this.object[0] = new ArrayMapEntry(this, value);
      ++this.arrayCount;
   }

   public final ArrayMapEntry getEntry(int index) {
      // The bound is arrayCount, not the array length, so allocated slots beyond the live entries
      // are refused.
      if (index < this.arrayCount) {
         return (ArrayMapEntry)this.object[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      if (this.arrayCount != 0) {
         // With the array dropped, prepend allocates a fresh 16-slot array on its next call.
         this.object = null;
         this.arrayCount = 0;
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      if (key == null) {
         this.verifyIndices();
         return this.overflow.containsKey(null);
      } else {
         Assertions.fail();
         return false;
      }
   }

   public final void verifyIndices() {
      int last = this.arrayCount - 1;
      // Any entry held in the array makes this check throw.
      if (last >= 0) {
         ((ArrayMapEntry)this.object[last]).getClass();
         throw null;
      }

      if (last >= 0) {
         int middle = last / 2;
         ((ArrayMapEntry)this.object[middle]).getClass();
         throw null;
      }
   }

   public final SortedMap ensureOverflowMap() {
      this.ensureMutable();
      // Only an empty overflow that is not yet a TreeMap is replaced, so overflow contents are
      // never discarded here.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.overflow = map;
         this.descendingOverflow = map.descendingMap();
      }

      return (SortedMap)this.overflow;
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new EntrySetView(this, (byte)5);
      }

      return this.entrySetCache;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ArrayBackedMap)) {
         return super.equals(other);
      }

      ArrayBackedMap map = (ArrayBackedMap)other;
      int size = this.size();
      if (size != map.size()) {
         return false;
      }

      // With equal sizes but different array counts the maps are compared as entry sets; with
      // equal counts the entries are compared slot by slot, so two maps of size 5 with 3 array
      // entries each compare those 3 pairs and then their overflow maps.
      int count = this.arrayCount;
      if (count != map.arrayCount) {
         return this.entrySet().equals(map.entrySet());
      }

      for(int i = 0; i < count; ++i) {
         if (!this.getEntry(i).equals(map.getEntry(i))) {
            return false;
         }
      }

      if (count != size) {
         return this.overflow.equals(map.overflow);
      }

      return true;
   }

   public final void ensureMutable() {
      if (this.immutable) {
         Checks.failImmutable();
      }

   }

   @Override
   public final Object get(Object key) {
      if (key == null) {
         this.verifyIndices();
         return this.overflow.get(null);
      } else {
         Assertions.fail();
         return null;
      }
   }

   @Override
   public final int hashCode() {
      int count = this.arrayCount;
      int hash = 0;

      // The result is the sum of the array entries' hashes plus the overflow map's hash; an empty
      // overflow adds nothing.
      for(int i = 0; i < count; ++i) {
         hash += this.object[i].hashCode();
      }

      if (this.overflow.size() > 0) {
         return this.overflow.hashCode() + hash;
      }

      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      if (key == null) {
         this.prepend(value);
      } else {
         Assertions.fail();
      }

      return null;
   }

   @Override
   public final Object remove(Object key) {
      this.ensureMutable();
      if (key == null) {
         this.verifyIndices();
         // An empty overflow answers null without being touched.
         return this.overflow.isEmpty() ? null : this.overflow.remove(null);
      } else {
         Assertions.fail();
         return null;
      }
   }

   @Override
   public final int size() {
      int count = this.arrayCount;
      return this.overflow.size() + count;
   }
}
