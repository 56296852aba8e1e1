/*
 * Builds, once when the class loads, a lookup from negative long codes to CodeType constants. The
 * static block fills a multimap builder with one or two codes per type and freezes it into an
 * immutable set multimap that keeps only non-empty value sets. It then checks that every code lies
 * in -82..-1 and inverts the multimap into a HashMap, failing if any code maps to two types.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class CodeTable {
    /**
     * Maps each Long code to its one CodeType; only the static initializer fills it.
     */
    public static final HashMap codes;

    static {
        CodeMultimapBuilder builder = new CodeMultimapBuilder();
        // A type given two codes gets both entries, so after inversion both codes resolve to that
        // type: -42 and -64 both map to CODE_42_64.
        builder.putAll(CodeType.CODE_42_64, new Long[]{-42L, -64L});
        builder.putAll(CodeType.CODE_6_53, new Long[]{-6L, -53L});
        builder.putAll(CodeType.CODE_41_31, new Long[]{-41L, -31L});
        builder.putAll(CodeType.CODE_40_28, new Long[]{-40L, -28L});
        builder.putAll(CodeType.CODE_29_37, new Long[]{-29L, -37L});
        builder.putAll(CodeType.CODE_80_32, new Long[]{-80L, -32L});
        builder.putAll(CodeType.CODE_17_36, new Long[]{-17L, -36L});
        builder.putAll(CodeType.CODE_82_35, new Long[]{-82L, -35L});
        builder.putAll(CodeType.CODE_63_52, new Long[]{-63L, -52L});
        builder.putAll(CodeType.CODE_23_11, new Long[]{-23L, -11L});
        builder.putAll(CodeType.CODE_69_68, new Long[]{-69L, -68L});
        builder.putAll(CodeType.CODE_62_55, new Long[]{-62L, -55L});
        builder.putAll(CodeType.CODE_78_25, new Long[]{-78L, -25L});
        builder.putAll(CodeType.CODE_71_3, new Long[]{-71L, -3L});
        builder.putAll(CodeType.CODE_18_4, new Long[]{-18L, -4L});
        builder.putAll(CodeType.CODE_67_19, new Long[]{-67L, -19L});
        builder.putAll(CodeType.CODE_58, new Long[]{-58L});
        builder.putAll(CodeType.CODE_2, new Long[]{-2L});
        builder.putAll(CodeType.CODE_34, new Long[]{-34L});
        builder.putAll(CodeType.CODE_30, new Long[]{-30L});
        builder.putAll(CodeType.CODE_56, new Long[]{-56L});
        builder.putAll(CodeType.CODE_57, new Long[]{-57L});
        builder.putAll(CodeType.CODE_66, new Long[]{-66L});
        builder.putAll(CodeType.CODE_60, new Long[]{-60L});
        builder.putAll(CodeType.CODE_27, new Long[]{-27L});
        builder.putAll(CodeType.CODE_26, new Long[]{-26L});
        builder.putAll(CodeType.CODE_74, new Long[]{-74L});
        builder.putAll(CodeType.CODE_77, new Long[]{-77L});
        builder.putAll(CodeType.CODE_38, new Long[]{-38L});
        builder.putAll(CodeType.CODE_79, new Long[]{-79L});
        builder.putAll(CodeType.CODE_7, new Long[]{-7L});
        builder.putAll(CodeType.CODE_51, new Long[]{-51L});
        builder.putAll(CodeType.CODE_9, new Long[]{-9L});
        builder.putAll(CodeType.CODE_47, new Long[]{-47L});
        builder.putAll(CodeType.CODE_70, new Long[]{-70L});
        builder.putAll(CodeType.CODE_14, new Long[]{-14L});
        builder.putAll(CodeType.CODE_5, new Long[]{-5L});
        builder.putAll(CodeType.CODE_39, new Long[]{-39L});
        builder.putAll(CodeType.CODE_8, new Long[]{-8L});
        builder.putAll(CodeType.CODE_54, new Long[]{-54L});
        builder.putAll(CodeType.CODE_15, new Long[]{-15L});
        builder.putAll(CodeType.CODE_12, new Long[]{-12L});
        builder.putAll(CodeType.CODE_21, new Long[]{-21L});
        builder.putAll(CodeType.CODE_43, new Long[]{-43L});
        builder.putAll(CodeType.CODE_20, new Long[]{-20L});
        builder.putAll(CodeType.CODE_81, new Long[]{-81L});
        builder.putAll(CodeType.CODE_46, new Long[]{-46L});
        builder.putAll(CodeType.CODE_61, new Long[]{-61L});
        builder.putAll(CodeType.CODE_44, new Long[]{-44L});
        builder.putAll(CodeType.CODE_59, new Long[]{-59L});
        builder.putAll(CodeType.CODE_49, new Long[]{-49L});
        builder.putAll(CodeType.CODE_75, new Long[]{-75L});
        builder.putAll(CodeType.CODE_24, new Long[]{-24L});
        builder.putAll(CodeType.CODE_13, new Long[]{-13L});
        builder.putAll(CodeType.CODE_1, new Long[]{-1L});
        builder.putAll(CodeType.CODE_33, new Long[]{-33L});
        builder.putAll(CodeType.CODE_45, new Long[]{-45L});
        builder.putAll(CodeType.CODE_50, new Long[]{-50L});
        builder.putAll(CodeType.CODE_65, new Long[]{-65L});
        builder.putAll(CodeType.CODE_16, new Long[]{-16L});
        builder.putAll(CodeType.CODE_73, new Long[]{-73L});
        builder.putAll(CodeType.CODE_10, new Long[]{-10L});
        builder.putAll(CodeType.CODE_48, new Long[]{-48L});
        builder.putAll(CodeType.CODE_22, new Long[]{-22L});
        builder.putAll(CodeType.CODE_76, new Long[]{-76L});
        builder.putAll(CodeType.CODE_72, new Long[]{-72L});

        // The builder's backing map may be null if nothing was added; in that case, as with an
        // empty entry set, the shared empty multimap is used.
        EntryBackedMap backing = (EntryBackedMap) builder.backingMap;
        FrozenSetMultimap build;
        if (backing == null) {
            build = EmptyMultimapHolder.EMPTY;
        } else {
            Set entrySet = backing.entrySet();
            if (entrySet.isEmpty()) {
                build = EmptyMultimapHolder.EMPTY;
            } else {
                MapEntrySet entries = (MapEntrySet) entrySet;
                // Sized by the number of keys so the assembler can hold every type.
                MapAssembler assembler = new MapAssembler((byte) 22, entries.map.size());
                int total = 0;
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    Object key = entry.getKey();
                    // Each type's values are snapshotted into a frozen set; empty sets are
                    // skipped, so no key maps to nothing.
                    AbstractCollection values = FrozenSet.copyOf(((ValueCollection) entry.getValue()).snapshot());
                    if (!values.isEmpty()) {
                        assembler.put(key, values);
                        // total sums the set sizes across all types: 16 types with two codes and
                        // 50 with one, as entered above, give 82.
                        total += values.size();
                    }
                }
                build = new FrozenSetMultimap(assembler.build(true), total);
            }
        }

        // The entries view is created on first use and cached on the multimap; the same step
        // repeats before the second pass.
        EntriesView keySet = build.entries;
        if (keySet == null) {
            keySet = new EntriesView(build);
            build.entries = keySet;
        }
        Iterator it = keySet.entryIterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Any code above -1 or below -82 aborts class initialization with a TaggedException
            // whose message ends with the offending value.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
                throw new TaggedException(StringDecoder.decode("").concat(String.valueOf(entry.getValue())), (byte) 12);
            }
        }

        HashMap<Long, CodeType> map = new HashMap<>();
        EntriesView keySet1 = build.entries;
        if (keySet1 == null) {
            keySet1 = new EntriesView(build);
            build.entries = keySet1;
        }
        Iterator it1 = keySet1.entryIterator();
        while (it1.hasNext()) {
            Map.Entry entry = (Map.Entry) it1.next();
            CodeType type = (CodeType) entry.getKey();
            Long currentKey = (Long) entry.getValue();
            long longValue = currentKey;
            // The inversion requires each code to belong to exactly one type; a second type for
            // the same code throws.
            if (!map.containsKey(currentKey)) {
                map.put(currentKey, type);
            } else {
                String existing = String.valueOf(map.get(currentKey));
                String current = String.valueOf(type);
                // Capacity estimate covering both type names, the printed length of the code, and
                // a fixed extra of 5.
                int length = existing.length() + SizeUtil.estimateLength(27, longValue) + 5 + current.length();
                StringBuilder message = new StringBuilder(length);
                String prefix = StringDecoder.decode("");
                String separator = StringDecoder.decode("");
                String separator1 = StringDecoder.decode("");
                throw new TaggedException(message.append(prefix).append(longValue).append(separator).append(existing)
                        .append(separator1).append(current).toString(), (byte) 12);
            }
        }

        // Assigned only after both checks pass, so codes never holds a partly validated table.
        codes = map;
    }
}
