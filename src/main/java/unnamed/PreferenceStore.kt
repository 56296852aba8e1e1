package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Preferences kept in dataStore; editing is set while an edit runs, so that edits do not nest. */
class PreferenceStore(@JvmField val dataStore: PreferenceDataStore) {
    @JvmField
    val editing = AtomicBoolean(false)
}
