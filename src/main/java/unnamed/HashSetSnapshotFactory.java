/*
 * Builds a snapshot from the source's open-addressed hash map. Occupied slots are found by
 * scanning the packed metadata words eight slots at a time. Each key goes into an int set and maps
 * to a KeyframeSpecElementInfo whose value is passed through the supplied function, with the
 * entry's easing kept. Keys 0 and endKey are then added if absent, and the keys are sorted before
 * being wrapped in a SnapshotResult.
 */
package unnamed;

import java.util.Arrays;

public final class HashSetSnapshotFactory implements SnapshotFactory {
    public final HashSetSource source;

    public HashSetSnapshotFactory(HashSetSource source) {
        this.source = source;
    }

    @Override
    public final SnapshotResult snapshot(ValueMapper instantiable) {
        HashSetSource source = this.source;
        // Two spare slots leave room for the 0 and endKey that may be added after the loop.
        IntArraySet newKeys = new IntArraySet(source.map.capacity + 2);
        ObjectArrayMap newValues = new ObjectArrayMap(source.map.capacity);

        int[] hashes = source.map.hashes;
        Object[] entries = source.map.keys;
        long[] metas = source.map.metadata;
        int iterations = metas.length - 2;
        for (int i = 0; i <= iterations; i++) {
            long slotMeta = metas[i];
            // m keeps each byte's top bit; the test below equals the all-0x80 pattern only when
            // every byte has its top bit set and its lowest bit clear.
            long m = slotMeta & 0x8080808080808080L;
            // A metadata byte below 0x80 marks an occupied slot; skip groups without any.
            if (((~slotMeta << 7) & m) != 0x8080808080808080L) {
                // c is 8 for every word except the last scanned one, where it is 7: with
                // iterations 3, i=3 gives ~0 >>> 31 = 1, but i=1 gives ~(-2) >>> 31 = 0.
                int c = 8 - (~(i - iterations) >>> 31);
                for (int j = 0; j < c; j++) {
                    if ((slotMeta & 0xffL) < 128L) {
                        // Slot index is word times 8 plus byte position; i=2, j=5 gives slot 21.
                        int slot = (i << 3) + j;
                        int key = hashes[slot];
                        MapEntry entry = (MapEntry) entries[slot];
                        newKeys.add(key);
                        KeyframeSpecElementInfo info = new KeyframeSpecElementInfo((MappedValue) instantiable.function.invoke(entry.value), entry.easing);
                        newValues.put(key, info);
                    }
                    // Moves the next slot's metadata byte into the low 8 bits tested above.
                    slotMeta >>= 8;
                }
                if (c != 8) {
                    break;
                }
            }
            if (i == iterations) {
                break;
            }
        }

        // Key 0 is shifted in at the front when the map lacks it; with keys [5, 2], no 0 and
        // endKey 10, the list becomes [0, 5, 2, 10] and then [0, 2, 5, 10] after sorting.
        if (!source.map.contains(0)) {
            int size = newKeys.size;
            if (size < 0) {
                Checks2.throwIndexOutOfBounds("Index must be between 0 and size");
                return null;
            }

            newKeys.ensureCapacity(size + 1);
            int[] array = newKeys.array;

            int elementsToMove = newKeys.size;
            if (elementsToMove != 0) {
                // Shift the existing keys one slot to the right to make room at the front.
                ArrayCopy.copyInto(1, 0, elementsToMove, array, array);
            }
            array[0] = 0;
            newKeys.size++;
        }

        if (!source.map.contains(source.endKey)) {
            newKeys.add(source.endKey);
        }

        if (newKeys.size != 0) {
            // Only the filled prefix is sorted, since the backing array can be larger than size.
            Arrays.sort(newKeys.array, 0, newKeys.size);
        }

        return new SnapshotResult(newKeys, newValues, source.endKey, Collections2.DEFAULT);
    }
}
