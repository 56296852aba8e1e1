/*
 * Caches one long kept in SharedPreferences under a given name. getValue reads the store once and
 * then serves the cache. setValue writes with apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class LongPreference {
    public boolean loaded;
    public long cachedValue;
    public Object preferenceStore;
    public Object key;
    public int defaultValue;
    private long fallbackValue;

    public LongPreference(PreferenceSource store, String name, long fallback) {
        // A null store fails here before anything is stored.
        Objects.requireNonNull(store);
        this.preferenceStore = store;
        Checks.notEmpty(name);
        this.key = name;
        // Truncated int copy of the fallback: 4294967296L becomes 0. getValue uses fallbackValue,
        // not this field.
        this.defaultValue = (int) fallback;
        this.fallbackValue = fallback;
    }

    public final long getValue() {
        // Only the first call reads the store, falling back when the key is absent; later calls
        // never reread, so outside changes to the key go unseen.
        if (!this.loaded) {
            this.loaded = true;
            PreferenceSource store = (PreferenceSource) this.preferenceStore;
            String name = (String) this.key;
            long fallback = this.fallbackValue;
            this.cachedValue = store.getPreferences().getLong(name, fallback);
        }
        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = ((PreferenceSource) this.preferenceStore).getPreferences().edit();
        edit.putLong((String) this.key, value);
        edit.apply();
        // Does not set loaded, so a first getValue afterwards still reads the store, which apply
        // has already updated in memory.
        this.cachedValue = value;
    }

    public LongPreference() {
    }
}
