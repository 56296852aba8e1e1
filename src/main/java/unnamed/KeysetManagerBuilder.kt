package unnamed

import android.content.Context

/**
 * What a keyset kept in shared preferences is read from: the context, the preference key
 * [keysetName], the preference file [prefFileName] (null for the default one) and the store.
 */
class KeysetManagerBuilder(
    @JvmField val context: Context?,
    @JvmField val keysetName: String?,
    @JvmField val prefFileName: String?,
    @JvmField val keysetManager: KeysetStore?,
)
