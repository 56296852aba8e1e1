/*
 * Copies a SourceList into an array and requires every element to be non-null. It then sorts the
 * array with the shared ElementComparator and passes it with its length to
 * ImmutableSequence.construct.
 */
package unnamed;

import java.util.Arrays;

public final class SortedListHolder {
    public static final ElementComparator COMPARATOR = new ElementComparator();

    static {
        SequenceImpl emptySequence = ImmutableSequence.EMPTY;
        new SortedListHolder(SourceList.EMPTY);
        String str = TextConstants.DEFAULT_TEXT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public SortedListHolder(SourceList sourceList) {
        SequenceImpl emptySequence = ImmutableSequence.EMPTY;
        Object[] array = (sourceList == null ? PlatformTextStyleDefaults.copyOf(sourceList.listIterator(0)) : sourceList).toArray();
        int length = array.length;
        ArrayChecks.checkElementsNotNull(length, array);
        // Arrays.sort on objects is stable, so elements the comparator calls equal keep their list
        // order.
        Arrays.sort(array, COMPARATOR);
        ImmutableSequence.construct(length, array);
    }
}
