/*
 * Map view over a list multimap's key-to-list storage, in which each key maps to a live list view
 * rather than to the raw stored list. The owner is a MapBackedMultimap in mode 0 or an
 * InternalMapBackedMultimap in any other mode. Every method repeats the same logic for both kinds
 * of owner and differs only in which view classes it builds. Reads delegate to backingMap and wrap
 * the lists they find, and remove lowers the owner's totalSize by the size of the list taken out.
 * The entry set and values views are built lazily and cached here, while the key set is cached on
 * the owner.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class MultimapView extends AbstractMap {

    /**
     * 0 means owner is a MapBackedMultimap and any other value an InternalMapBackedMultimap; if
     * the mode and the owner's type disagree, the casts throw ClassCastException.
     */
    public final byte mode;
    public final Serializable owner;
    /**
     * Raw key-to-list map; clear() compares it by identity with the owner's map to pick its
     * strategy.
     */
    public final transient Map backingMap;
    /**
     * Cached result of entrySet(), built on the first call.
     */
    public transient AbstractSet entrySetView;
    /**
     * Cached result of values(), built on the first call.
     */
    public transient AbstractCollection valuesView;

    public MultimapView(Serializable owner, Map map, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.backingMap = map;
    }

    /**
     * Turns a raw entry into one whose value is a list view tied to the owner and key; a
     * RandomAccess list gets the RandomAccess view, so the wrapper keeps that marker. The entry's
     * value must be a List and the owner a MapBackedMultimap, or a cast throws.
     */
    public KeyValueEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List asMapEntry = (List) entry.getValue();
        MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
        return new KeyValueEntry(key, asMapEntry instanceof RandomAccess ? new RandomAccessKeyedListView(multimap, key, asMapEntry, null) : new KeyedListView(multimap, key, asMapEntry, null));
    }

    /**
     * Counterpart of wrapEntry for an InternalMapBackedMultimap owner; it returns an immutable
     * entry whose value is the keyed list view.
     */
    public AbstractMap.SimpleImmutableEntry wrapImmutableEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection asMapEntry = (Collection) entry.getValue();
        InternalMapBackedMultimap multimap = (InternalMapBackedMultimap) this.owner;
        List list = (List) asMapEntry;
        KeyedListView wrappedCollection = list instanceof RandomAccess ? new InternalRandomAccessKeyedListView(multimap, key, list, null) : new KeyedListView(multimap, key, list, null);

        return new AbstractMap.SimpleImmutableEntry<>(key, wrappedCollection);
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
                // When this view covers the owner's whole map, the owner clears everything in one
                // call; otherwise entries are removed one at a time through an EntryIterator over
                // this view.
                if (this.backingMap == multimap.map) {
                    multimap.clearAll();
                } else {
                    EntryIterator it = new EntryIterator(this);
                    while (it.hasNext()) {
                        it.next();
                        it.remove();
                    }
                }
                break;
            default:
                InternalMapBackedMultimap multimap2 = (InternalMapBackedMultimap) this.owner;
                if (this.backingMap == multimap2.map) {
                    multimap2.clearAll();
                } else {
                    EntryIterator it = new EntryIterator(this, (byte) 0);
                    while (it.hasNext()) {
                        it.next();
                        it.remove();
                    }
                }
                break;
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map;
        switch (this.mode) {
            case 0:
                map = this.backingMap;
                // getClass() acts as a null check: a null backingMap throws here, outside the try,
                // instead of being reported as an absent key.
                map.getClass();
                try {
                    return map.containsKey(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            default:
                map = this.backingMap;
                map.getClass();
                try {
                    return map.containsKey(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
        }
    }

    @Override
    public final Set entrySet() {
        AbstractSet obj;
        switch (mode) {
            case 0:
                // Built once and cached, so repeated calls return the same set instance.
                obj = this.entrySetView;
                if (obj == null) {
                    obj = new EntrySetView(this);
                    this.entrySetView = obj;
                }
                break;
            default:
                obj = this.entrySetView;
                if (obj == null) {
                    obj = new InternalEntrySetView(this);
                    this.entrySetView = obj;
                }
                break;
        }
        return obj;
    }

    /**
     * Equality and hashing defer to backingMap, so this view equals any map with equal contents,
     * including the raw map it wraps.
     */
    @Override
    public final boolean equals(Object other) {
        byte mode2 = mode;
        Map map = this.backingMap;
        switch (mode2) {
            case 0:
                if (this != other) {
                    return map.equals(other);
                }
                return true;
            default:
                if (this != other) {
                    return map.equals(other);
                }
                return true;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = this.backingMap;
                map.getClass();
                // If the lookup throws ClassCastException or NullPointerException, rawResults
                // stays null and get returns null, as it does for a missing key.
                Object rawResults = null;
                try {
                    rawResults = map.get(obj);
                } catch (ClassCastException | NullPointerException unused) {
                }
                Collection collection = (Collection) rawResults;
                if (collection == null) {
                    return null;
                }
                MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
                List list = (List) collection;
                // A new view is created on every call, and it is handed the stored list itself
                // rather than a copy made here.
                return list instanceof RandomAccess ? new RandomAccessKeyedListView(multimap, obj, list, null) : new KeyedListView(multimap, obj, list, null);

            default:
                Map map2 = this.backingMap;
                map2.getClass();
                Object rawResults2 = null;
                try {
                    rawResults2 = map2.get(obj);
                } catch (ClassCastException | NullPointerException unused2) {
                }
                Collection collection2 = (Collection) rawResults2;
                if (collection2 == null) {
                    return null;
                }
                InternalMapBackedMultimap internalMultimap = (InternalMapBackedMultimap) this.owner;
                List list2 = (List) collection2;
                return list2 instanceof RandomAccess ? new InternalRandomAccessKeyedListView(internalMultimap, obj, list2, null) : new KeyedListView(internalMultimap, obj, list2, null);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.mode) {
            case 0:
                return this.backingMap.hashCode();
            default:
                return this.backingMap.hashCode();
        }
    }

    @Override
    public Set keySet() {
        byte b = this.mode;
        Serializable serializable = this.owner;
        switch (b) {
            case 0:
                MapBackedMultimap multimap = (MapBackedMultimap) serializable;
                // The key set is cached on the owner, so MultimapView objects over the same owner
                // share one key set.
                KeySetView set = multimap.keySetView;
                if (set == null) {
                    Map map = multimap.map;
                    // The most specific view for the map type is chosen, with NavigableMap tested
                    // before SortedMap because every NavigableMap is also a SortedMap; for
                    // example, a TreeMap gets a NavigableKeySetView.
                    set = map instanceof NavigableMap ? new NavigableKeySetView(multimap, (NavigableMap) multimap.map) : map instanceof SortedMap ? new SortedKeySetView(multimap, (SortedMap) multimap.map) : new KeySetView(multimap, multimap.map);
                    multimap.keySetView = set;
                }
                return set;
            default:
                InternalMapBackedMultimap internalMultimap = (InternalMapBackedMultimap) serializable;
                Set set2 = internalMultimap.keySetView;
                if (set2 == null) {
                    Map map2 = internalMultimap.map;
                    set2 = map2 instanceof NavigableMap ? new InternalNavigableKeySetView(internalMultimap, (NavigableMap) map2) : map2 instanceof SortedMap ? new InternalSortedKeySetView(internalMultimap, (SortedMap) map2) : new InternalKeySetView(internalMultimap, map2);
                    internalMultimap.keySetView = set2;
                }
                return set2;
        }
    }

    @Override
    public final Object remove(Object obj) {
        byte b = this.mode;
        Serializable serializable = this.owner;
        switch (b) {
            case 0:
                // Removing the key detaches its list from the map, and a null result means the key
                // was absent.
                Collection collection = (Collection) this.backingMap.remove(obj);
                if (collection == null) {
                    return null;
                }
                MapBackedMultimap multimap = (MapBackedMultimap) serializable;
                // The elements are copied into a new list from the owner's listFactory because the
                // stored list is cleared next, so returning it directly would hand back an empty
                // list.
                Collection removed = (List) multimap.listFactory.get();
                removed.addAll(collection);
                // The size is read before the clear on the next line; removing a key with 3
                // values, for example, lowers the owner's totalSize by 3.
                multimap.totalSize -= collection.size();
                collection.clear();
                return removed;
            default:
                Collection collection2 = (Collection) this.backingMap.remove(obj);
                if (collection2 == null) {
                    return null;
                }
                InternalMapBackedMultimap internalMultimap = (InternalMapBackedMultimap) serializable;
                Collection removed2 = (List) internalMultimap.listFactory.get();
                removed2.addAll(collection2);
                internalMultimap.totalSize -= collection2.size();
                collection2.clear();
                return removed2;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.backingMap.size();
            default:
                return this.backingMap.size();
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return this.backingMap.toString();
            default:
                return this.backingMap.toString();
        }
    }

    @Override
    public final Collection values() {
        byte b = this.mode;
        switch (b) {
            case 0:
                AbstractCollection values = this.valuesView;
                if (values == null) {
                    // Mode 0 passes byte 2 and other modes pass byte 5 to ValuesView, and the view
                    // is cached after the first call.
                    values = new ValuesView(this, (byte) 2);
                    this.valuesView = values;
                }
                return values;
            default:
                AbstractCollection values2 = this.valuesView;
                if (values2 == null) {
                    values2 = new ValuesView(this, (byte) 5);
                    this.valuesView = values2;
                }
                return values2;
        }
    }
}
