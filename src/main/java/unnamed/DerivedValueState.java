/*
 * Caches the result of a calculation and reruns it only when the record stored for the current
 * snapshot is no longer valid. getValue and peekValue both look up that record and pass it to
 * evaluate. evaluate either returns the record as is or recomputes the value while a
 * DependencyRecorder fills a new dependency table. A shared NestingCounter tracks how deeply
 * derived calculations are nested, so only the outermost one stamps the record's valid id range.
 * Registered CalculationObservers get onStart before and onDone after each recomputation or
 * dependency replay, and onDone runs even if that work throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedValueState extends TrackedStateBase implements ReadableState {
   public final Function0 calculation;
   public final MutationPolicy policy;
   /**
    * Head of the record chain, which SnapshotRegistry.readRecord searches for a snapshot's
    * version; the constructor seeds it with a record tagged with the current snapshot id.
    */
   public DerivedRecord first;

   public DerivedValueState(Function0 calculation, MutationPolicy policy) {
      this.calculation = calculation;
      this.policy = policy;
      this.first = new DerivedRecord(SnapshotRegistry.currentSnapshot().id());
   }

   @Override
   public void setFirstRecord(SnapshotRecord value) {
      this.first = (DerivedRecord)value;
   }

   @Override
   public SnapshotRecord getFirstRecord() {
      return this.first;
   }

   @Override
   public Object getValue() {
      // The read observer sees this state itself first; evaluate then reports its dependencies
      // because forceDependencyReads is true.
      Function1 observer = SnapshotRegistry.currentSnapshot().readObserver();
      if (observer != null) {
         observer.invoke(this);
      }

      SnapshotContext snapshot = SnapshotRegistry.currentSnapshot();
      DerivedRecord result = this.evaluate((DerivedRecord)SnapshotRegistry.readRecord(this.first, snapshot), snapshot, true, this.calculation);
      return result.value;
   }

   /**
    * Returns r unchanged if it is still valid for the snapshot; otherwise reruns calculation and
    * returns r or a new record holding the fresh value and dependencies.
    */
   public final DerivedRecord evaluate(DerivedRecord r, SnapshotContext snapshot, boolean forceDependencyReads, Function0 calculation) {
      Object value;
      if (r.isValid(this, snapshot)) {
         // On a valid record, replaying the stored dependencies lets the current read observer
         // record them even though nothing is recomputed.
         if (forceDependencyReads) {
            RequestList requestedSnapshots = DerivedStateFactory.requestList();
            Object[] buffer1 = requestedSnapshots.items;
            int size1 = requestedSnapshots.size;

            for(int index1 = 0; index1 < size1; ++index1) {
               ((CalculationObserver)buffer1[index1]).onStart();
            }

            try {
               ObjectIntTable node = r.dependencies;
               LocalHelper trackingLocal = DerivedStateFactory.sharedHelper;
               NestingCounter parentTracking = (NestingCounter)trackingLocal.getValue();
               if (parentTracking == null) {
                  parentTracking = new NestingCounter();
                  trackingLocal.setContextValue(parentTracking);
               }

               // The caller's nesting depth; it is restored after the replay so later reads see
               // the original level.
               int skip = parentTracking.count;
               Object[] k = node.keys;
               int[] v = node.counts;
               long[] m = node.metadata;
               // c is the index of the last metadata group to scan; with fewer than two metadata
               // entries it is negative and nothing is replayed.
               int c = m.length - 2;
               if (c >= 0) {
                  int i = 0;

                  long slot;
                  // Walk the table's metadata groups and report every stored dependency to the read observer
                  while (true) {
                     slot = m[i];
                     // Groups that fail this mask test are skipped whole, without checking their
                     // eight bytes.
                     if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                        // shift is 1 only on the last group: with i == c, ~0 >>> 31 is 1 and
                        // maxShift is 7, while any i < c gives 0 and a full 8 bytes.
                        int shift = ~(i - c) >>> 31;
                        int maxShift = 8 - shift;

                        for (int j = 0; j < maxShift; ++j) {
                           // Only a low byte below 128 marks an entry that is reported.
                           if ((255L & (long)slot) < 128L) {
                              // Each group covers eight slots, so group 2, byte 3 maps to entry
                              // 19.
                              int index = (i << 3) + j;
                              Object key = k[index];
                              int count = v[index];
                              TrackedState dependency = (TrackedState)key;
                              // Each dependency is reported at the caller's depth plus its stored
                              // count, e.g. skip 1 and count 2 give 3.
                              parentTracking.count = skip + count;
                              Function1 observer = snapshot.readObserver();
                              if (observer != null) {
                                 observer.invoke(dependency);
                              }
                           }

                           // Moves the next slot's byte into the low position for the test above.
                           slot >>= 8;
                        }

                        if (maxShift != 8) {
                           break;
                        }
                     }

                     if (i == c) {
                        break;
                     }

                     ++i;
                  }
               }

               parentTracking.count = skip;
               Unit u = Unit.INSTANCE;
            } finally {
               Object[] buffer2 = requestedSnapshots.items;
               int size2 = requestedSnapshots.size;

               for(int index2 = 0; index2 < size2; ++index2) {
                  ((CalculationObserver)buffer2[index2]).onDone();
               }
            }
         }

         return r;
      } else {
         // Dependencies are rebuilt from scratch on each recomputation rather than merged into the
         // old table.
         MutableObjectIntTable newDependencies = new MutableObjectIntTable();
         LocalHelper levelLocal = DerivedStateFactory.sharedHelper;
         NestingCounter tracking = (NestingCounter)levelLocal.getValue();
         if (tracking == null) {
            tracking = new NestingCounter();
            levelLocal.setContextValue(tracking);
         }

         int level = tracking.count;
         RequestList observers = DerivedStateFactory.requestList();
         Object[] startBuffer = observers.items;
         int startSize = observers.size;

         for(int startIndex = 0; startIndex < startSize; ++startIndex) {
            ((CalculationObserver)startBuffer[startIndex]).onStart();
         }

         int nextLevel = level + 1;

         label227: {
            try {
               // Raising the counter lets nested derived states read during the calculation know
               // they sit one level deeper.
               tracking.count = nextLevel;
               value = ViewModelHelper.compute(new DependencyRecorder(this, tracking, newDependencies, level), calculation);
               tracking.count = level;
            } finally {
               Object[] doneBuffer = observers.items;
               int doneSize = observers.size;

               for(int doneIndex = 0; doneIndex < doneSize; ++doneIndex) {
                  ((CalculationObserver)doneBuffer[doneIndex]).onDone();
               }
            }

            Object lock = SnapshotRegistry.lock;
            DerivedRecord newRecord;
            synchronized (lock) {
               SnapshotContext currentSnapshot = SnapshotRegistry.currentSnapshot();
               Object previous = r.value;
               // If a policy exists and judges the new value equivalent to the old one, r is kept
               // and only its dependencies and hash change; the first computation, with value
               // UNSET, or a null policy always writes a new record.
               if (previous != DerivedRecord.UNSET && this.policy != null && this.policy.equivalent(value, previous)) {
                  r.dependencies = newDependencies;
                  r.dependenciesHash = r.computeHash(this, currentSnapshot);
                  break label227;
               }

               DerivedRecord first = this.first;
               synchronized (lock) {
                  // The new writable record is copied from the chain head, then tagged with the
                  // current snapshot id.
                  newRecord = (DerivedRecord)SnapshotRegistry.newWritableRecord(first, this);
                  newRecord.assign(first);
                  newRecord.id = currentSnapshot.id();
               }

               newRecord.dependencies = newDependencies;
               newRecord.dependenciesHash = newRecord.computeHash(this, currentSnapshot);
               newRecord.value = value;
            }

            r = newRecord;
         }

         tracking = (NestingCounter)DerivedStateFactory.sharedHelper.getValue();
         // A nested calculation, or one with no counter, returns here; only the outermost one, at
         // depth 0, stamps the valid range below.
         if (tracking == null || tracking.count != 0) {
            return r;
         } else {
            SnapshotRegistry.currentSnapshot().notifyInitialized();
            synchronized (SnapshotRegistry.lock) {
               SnapshotContext latestSnapshot = SnapshotRegistry.currentSnapshot();
               // The record is marked valid from the current snapshot id up to its write count.
               r.firstValidId = latestSnapshot.id();
               r.lastValidId = latestSnapshot.writeCount();
               Unit unit = Unit.INSTANCE;
               return r;
            }
         }
      }
   }

   /**
    * Like getValue but passes false, so neither this state nor its dependencies are reported to a
    * read observer.
    */
   public final DerivedRecord peekValue() {
      SnapshotContext snapshot = SnapshotRegistry.currentSnapshot();
      return this.evaluate((DerivedRecord)SnapshotRegistry.readRecord(this.first, snapshot), snapshot, false, this.calculation);
   }

   /**
    * Reads the current record without computing it, printing "<Not calculated>" when that record
    * is not valid.
    */
   public String toString() {
      DerivedRecord record = (DerivedRecord)SnapshotRegistry.readCurrentRecord(this.first);
      StringBuilder builder = (new StringBuilder()).append("DerivedState(value=");
      DerivedRecord it = (DerivedRecord)SnapshotRegistry.readCurrentRecord(this.first);
      String text;
      if (it.isValid(this, SnapshotRegistry.currentSnapshot())) {
         Object value = it.value;
         text = String.valueOf(value);
      } else {
         text = "<Not calculated>";
      }

      return builder.append(text).append(")@").append(this.hashCode()).toString();
   }
}
