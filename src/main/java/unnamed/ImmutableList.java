/*
 * Read-only random-access list base: the static factories check elements with
 * NetworkStateChecker.checkNoNulls and wrap arrays in RegularImmutableList, with a zero count
 * mapped to the shared RegularImmutableList.EMPTY. Queries such as equals, hashCode, indexOf and
 * iteration are built only on size() and get(i) from subclasses, and each mutator shown throws
 * UnsupportedOperationException. Iteration goes through ImmutableListIterator, with one shared
 * iterator for every empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator returned by listIterator for any empty list, so iterating an empty list
     * allocates nothing.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    public static RegularImmutableList singleton(Object obj) {
        Object[] contents = {obj};
        NetworkStateChecker.checkNoNulls(1, contents);
        return construct(1, contents);
    }

    public static RegularImmutableList pair(Object obj, Object obj2) {
        Object[] contents = {obj, obj2};
        NetworkStateChecker.checkNoNulls(2, contents);
        return construct(2, contents);
    }

    public static RegularImmutableList ofLongs(Long obj, Long l, Long l2, Long l4, Long l5) {
        Object[] objArr = new Object[]{obj, l, l2, l4, l5};
        NetworkStateChecker.checkNoNulls(5, objArr);
        return construct(5, objArr);
    }

    /**
     * The twelve fixed arguments fill slots 0 to 11 and the varargs are appended from slot 12, so
     * twelve plus two extras gives a 14-slot array; nulls are checked over the whole array.
     */
    public static RegularImmutableList ofMany(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object... eArr) {
        int length = eArr.length + 12;
        Object[] objArr = new Object[length];
        objArr[0] = obj;
        objArr[1] = obj2;
        objArr[2] = obj3;
        objArr[3] = obj4;
        objArr[4] = obj5;
        objArr[5] = obj6;
        objArr[6] = obj7;
        objArr[7] = obj8;
        objArr[8] = obj9;
        objArr[9] = obj10;
        objArr[10] = obj11;
        objArr[11] = obj12;
        System.arraycopy(eArr, 0, objArr, 12, eArr.length);
        NetworkStateChecker.checkNoNulls(length, objArr);
        return construct(length, objArr);
    }

    /**
     * Another ImmutableCollection is reused through asImmutableList unless it reports being a
     * partial view, in which case its elements are copied into a fresh array; any other collection
     * is copied through toArray and null-checked before wrapping.
     */
    public static ImmutableList copyOf(Collection collection) {
        List immutableList;
        if (collection instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            immutableList = asImmutableList;
            if (asImmutableList.isPartialView()) {
                Object[] array = asImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                List construct = construct(array.length, array);
                immutableList = construct;
            }
        } else {
            Object[] array2 = collection.toArray();
            Object[] objArr = array2;
            int length = array2.length;
            NetworkStateChecker.checkNoNulls(length, objArr);
            List construct2 = construct(array2.length, array2);
            immutableList = construct2;
        }
        return (ImmutableList) immutableList;
    }

    /**
     * The array is cloned before wrapping so later writes to the caller's array do not show in the
     * list; an empty array maps to EMPTY with no clone.
     */
    public static RegularImmutableList copyOfArray(Object[] objArr) {
        RegularImmutableList construct;
        if (objArr.length == 0) {
            construct = RegularImmutableList.EMPTY;
        } else {
            Object[] array = objArr.clone();
            Object[] objArr2 = array;
            NetworkStateChecker.checkNoNulls(array.length, objArr2);
            construct = construct(array.length, array);
        }
        return construct;
    }

    /**
     * The count i, not the array length, becomes the list size, and a count of zero returns the
     * shared EMPTY.
     */
    public static RegularImmutableList construct(int i, Object[] objArr) {
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(objArr, i);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final AbstractIterator listIteratorAtStart() {
        return listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Follows the List contract: any List of the same size with pairwise Objects.equals elements
     * is equal. RandomAccess lists are compared by index; others are walked with two iterators,
     * and the other list's iterator must also be exhausted at the end.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (obj instanceof List) {
                List l2 = (List) obj;
                int size = size();
                int size2 = size;
                if (size != l2.size()) {
                    z = false;
                } else if (l2 instanceof RandomAccess) {
                    for (int i = 0; i < size2; i++) {
                        if (!Objects.equals(get(i), l2.get(i))) {
                            return false;
                        }
                    }
                } else {
                    ListIteratorBase listIterator = listIterator(0);
                    ListIteratorBase listIteratorBase = listIterator;
                    Iterator it = l2.iterator();
                    Iterator it2 = it;
                    while (listIteratorBase.hasNext()) {
                        if (!it2.hasNext() || !Objects.equals(listIteratorBase.next(), it2.next())) {
                            return false;
                        }
                    }
                    return !it2.hasNext();
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    /**
     * Starts at 1 and folds each element in as hash times 31 plus element hash, as List.hashCode
     * requires; two elements hashing to 2 and 3 give (31 + 2) * 31 + 3 = 1026. Elements are
     * dereferenced directly because the factories reject nulls.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = i * 31 + get(i2).hashCode();
        }
        return i;
    }

    /**
     * A null probe returns -1 at once, since the factories keep nulls out of the list.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        int size2 = size;
        for (int i = 0; i < size2; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Writes the elements into objArr from offset i and returns the next free slot, so three
     * elements at offset 2 fill slots 2 to 4 and return 5.
     */
    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        int size2 = size;
        for (int i2 = 0; i2 < size2; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size2;
    }

    /**
     * The range is validated first; a range spanning the whole list returns this list itself, an
     * empty range returns EMPTY, and any other range becomes an ImmutableSubList view starting at
     * i with the computed length.
     */
    @Override
    public ImmutableList subList(int i, int i2) {
        FlowFactory.checkRange(i, i2, size());
        int i3 = i2 - i;
        int i4 = i3;
        if (i3 == size()) {
            return this;
        }
        if (i4 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, i, i4);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index down so the highest matching index is found first.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * The start index is checked against size() with FlowFactory.checkPosition before an iterator
     * positioned there is created.
     */
    @Override
    public final ImmutableListIterator listIterator(int i) {
        FlowFactory.checkPosition(i, size());
        return isEmpty() ? EMPTY : new ImmutableListIterator(this, i);
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
