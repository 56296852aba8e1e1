/*
 * An Iterator adapter whose kind byte, fixed at construction, selects what next returns and
 * whether remove is allowed. Kind 0 yields map entries and wraps those with LazyField values in a
 * LazyFieldEntry. Kind 1 yields entry values. Kinds 2 and 3, and any other kind, cast each element
 * to String and reject remove.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbf;
import com.google.protobuf.LazyField;

import java.util.Iterator;
import java.util.Map;

public final class KindIterator implements Iterator {
   public final byte kind;
   public Iterator iterator;

   public KindIterator(Iterator iterator, byte kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         // getClass acts as a null check, so a null iterator fails here for kind 1 rather than at
         // the first hasNext.
         iterator.getClass();
         this.iterator = (Iterator)iterator;
         break;
      default:
         this.iterator = iterator;
      }

   }

   public KindIterator() {
      // Leaves iterator null, so hasNext or next needs the public field set first.
      this.kind = 2;
   }

   public KindIterator(zzbf bundle) {
      this.kind = 3;
      this.iterator = bundle.a.keySet().iterator();
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.iterator.hasNext();
      case 1:
         return this.iterator.hasNext();
      case 2:
         return this.iterator.hasNext();
      default:
         return this.iterator.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         Map.Entry entry = (Map.Entry)this.iterator.next();
         if (entry.getValue() instanceof LazyField) {
            LazyFieldEntry wrapper = new LazyFieldEntry();
            wrapper.entry = entry;
            entry = wrapper;
         }

         return entry;
      case 1:
         return ((Map.Entry)this.iterator.next()).getValue();
      case 2:
         return (String)this.iterator.next();
      default:
         return (String)this.iterator.next();
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         this.iterator.remove();
         break;
      case 1:
         this.iterator.remove();
         break;
      case 2:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException("Remove not supported");
      }
   }
}
