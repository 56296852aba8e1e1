/*
 * Immutable map from String keys to sorted runs of values, all held in one flat array. The first
 * offsets[0] slots of entries hold the map entries in key order, each valued by an ArrayMapView
 * made from this map and its index, and the value runs follow. The merging constructor joins two
 * such maps like a sorted merge and unions the runs of shared keys. It then closes the gap left by
 * header slots that were reserved but not filled. hashCode and toString are computed once and then
 * cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableArrayMap extends AbstractMap {
    public static final OrderComparator DEFAULT_ORDER = new OrderComparator((byte) 6);

    /**
     * Entry objects sit at 0 to offsets[0]-1 and the value runs follow back to back. The array can
     * be longer than offsets[offsets[0]], because merging drops duplicates and compaction is
     * optional.
     */
    public final Object[] entries;

    /**
     * offsets[0] is the entry count and also the start of the first run, and offsets[i+1] is the
     * exclusive end of entry i's run.
     */
    public final int[] offsets;

    public final ArrayMapView entrySetView = new ArrayMapView(this, -1);
    public Integer cachedHashCode = null;

    public String cachedToString = null;

    public ImmutableArrayMap(
            ImmutableArrayMap map1,
            ImmutableArrayMap map2) {
        // A header slot is reserved for every key of both maps, so values are written from index
        // map1.size() + map2.size(). Slots for shared keys are trimmed after the loop.
        int metadataSize = map1.size() + map2.size();
        // Each input's offsets[size] is the end of its used array, header included. Merging only
        // drops items, so the sum bounds the result.
        final int valuesSize = map1.offsets[map1.size()] + map2.offsets[map2.size()];
        Object[] entries = new Object[valuesSize];
        int[] offsets = new int[metadataSize + 1];
        offsets[0] = metadataSize;
        int totalEntries = 0;
        int map1Idx = 0, map2Idx = 0;
        Map.Entry<String, ArrayMapView> map1Entry = map1.getEntry(0);
        Map.Entry<String, ArrayMapView> map2Entry = map2.getEntry(0);
        // getEntry returns null past the last entry, marking that input as used up. The other
        // input's remaining entries are then copied as they are.
        while (map1Entry != null || map2Entry != null) {
            totalEntries++;
            if (map1Entry == null) {
                map2Idx++;
                metadataSize = appendEntry(map2Entry, totalEntries - 1, metadataSize, entries, offsets);
                map2Entry = map2.getEntry(map2Idx);
                continue;
            }
            if (map2Entry == null) {
                map1Idx++;
                metadataSize = appendEntry(map1Entry, totalEntries - 1, metadataSize, entries, offsets);
                map1Entry = map1.getEntry(map1Idx);
                continue;
            }

            // Keys are taken in String order, so the result is sorted only if both inputs are
            // already sorted by key.
            final int keyComparison = map1Entry.getKey().compareTo(map2Entry.getKey());
            if (keyComparison < 0) {
                map1Idx++;
                metadataSize = appendEntry(map1Entry, totalEntries - 1, metadataSize, entries, offsets);
                map1Entry = map1.getEntry(map1Idx);
            } else if (keyComparison > 0) {
                map2Idx++;
                metadataSize = appendEntry(map2Entry, totalEntries - 1, metadataSize, entries, offsets);
                map2Entry = map2.getEntry(map2Idx);
            } else {
                map1Idx++;
                map2Idx++;
                // A key present in both maps becomes one entry. Its run merges both runs by
                // ValueOrdering.COMPARATOR, which expects each run to be sorted by that
                // comparator.
                entries[totalEntries - 1] = new AbstractMap.SimpleImmutableEntry<>(map1Entry.getKey(),
                        new ArrayMapView(this, totalEntries - 1));
                ArrayMapView map1Value = map1Entry.getValue();
                ArrayMapView map2Value = map2Entry.getValue();
                int idx1 = 0, idx2 = 0;
                while (idx1 < map1Value.end()
                        - map1Value.start()
                        || idx2 < map2Value.end()
                        - map2Value.start()) {
                    int order;
                    if (idx1 == map1Value.end()
                            - map1Value.start()) {
                        order = 1;
                    } else if (idx2 == map2Value.end()
                            - map2Value.start()) {
                        order = -1;
                    } else {
                        Object map1Item =
                                map1Value.map.entries[map1Value.start() + idx1];
                        Object map2Item =
                                map2Value.map.entries[map2Value.start() + idx2];
                        order = ValueOrdering.COMPARATOR.compare(map1Item, map2Item);
                    }
                    if (order < 0) {
                        entries[metadataSize++] = map1Value.map.entries[map1Value.start() + idx1];
                        idx1++;
                    } else {
                        entries[metadataSize++] = map2Value.map.entries[map2Value.start() + idx2];
                        idx2++;
                        // Equal values are kept only once.
                        if (order == 0) {
                            idx1++;
                        }
                    }
                }
                offsets[totalEntries] = metadataSize;
                map1Entry = map1.getEntry(map1Idx);
                map2Entry = map2.getEntry(map2Idx);
            }
        }

        // extraValues counts the keys found in both maps. Example: keys {a, b} and {b, c} reserve
        // 4 header slots but produce 3 entries, so every offset drops by 1 and the values slide
        // from index 4 down to 3.
        int extraValues = offsets[0] - totalEntries;
        if (extraValues != 0) {
            for (int i = 0; i <= totalEntries; i++) {
                offsets[i] -= extraValues;
            }
            int endValues = offsets[totalEntries];
            Object[] adjustedEntries;
            // A shorter array is allocated only when shouldCompact agrees. Otherwise the values
            // shift in place, which System.arraycopy handles for overlapping ranges.
            if (shouldCompact(entries.length, endValues)) {
                adjustedEntries = new Object[endValues];
                System.arraycopy(entries, 0, adjustedEntries, 0, totalEntries);
            } else {
                adjustedEntries = entries;
            }
            System.arraycopy(entries, totalEntries + extraValues, adjustedEntries, totalEntries, endValues - totalEntries);
            entries = adjustedEntries;
        }

        this.entries = entries;

        int expectedOffsetsSize = offsets[0] + 1;
        this.offsets = shouldCompact(offsets.length, expectedOffsetsSize)
                ? Arrays.copyOf(offsets, expectedOffsetsSize)
                : offsets;
    }

    /**
     * True only when the current size is over 16 and more than about 11% above the needed size.
     * Example: 20 against 17 gives 180 > 170, so it compacts, while 20 against 18 gives 180 > 180,
     * which is false.
     */
    public static boolean shouldCompact(int requiredSize, int expectedSize) {
        return requiredSize > 16 && (requiredSize * 9 > expectedSize * 10);
    }

    /**
     * Copies one input entry's run to position metadataSize and writes a new entry into slot
     * totalEntries, which is the output index. It records the run's end in offsets[totalEntries +
     * 1] and returns the advanced write position.
     */
    public final int appendEntry(Map.Entry<String, ArrayMapView> entry,
                                 int totalEntries, int metadataSize, Object[] entries, int[] offsets) {
        final ArrayMapView entryArray = entry.getValue();
        final int arraySize = entryArray.end() - entryArray.start();
        System.arraycopy(entryArray.map.
                entries, entryArray.start(), entries, metadataSize, arraySize);
        entries[totalEntries] = new AbstractMap.SimpleImmutableEntry<>(
                entry.getKey(), new ArrayMapView(this, totalEntries));
        metadataSize += arraySize;
        offsets[totalEntries + 1] = metadataSize;
        return metadataSize;
    }

    /**
     * Any index at or past offsets[0] gives null instead of throwing, and the merging loop relies
     * on that as its end test.
     */
    public final Map.Entry<String, ArrayMapView> getEntry(int index) {
        return index < offsets[0]
                ? (Map.Entry<String, ArrayMapView>) entries[index]
                : null;
    }

    /**
     * Builds the empty map, with no entries and offsets {0}. The list is empty, so neither
     * iterator check throws.
     */
    public ImmutableArrayMap() {
        List entries = Collections.EMPTY_LIST;
        Iterator iterator = entries.iterator();
        if (iterator.hasNext()) {
            throw CodeHelpers.unexpectedElement(iterator);
        }
        int size = entries.size();
        Object[] entriesArray = new Object[size];
        Iterator valueIterator = entries.iterator();
        if (valueIterator.hasNext()) {
            throw CodeHelpers.unexpectedElement(valueIterator);
        }
        int[] offsets = {0};
        this.entries = shouldCompact(size, 0)
                ? Arrays.copyOf(entriesArray, 0)
                : entriesArray;
        this.offsets = offsets;
    }

    @Override
    public final Set entrySet() {
        return entrySetView;
    }

    /**
     * Computed by AbstractMap on the first call and then reused, which stays correct because the
     * contents never change after construction.
     */
    @Override
    public final int hashCode() {
        if (cachedHashCode == null) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode.intValue();
    }

    @Override
    public final String toString() {
        if (cachedToString == null) {
            cachedToString = super.toString();
        }
        return cachedToString;
    }
}
