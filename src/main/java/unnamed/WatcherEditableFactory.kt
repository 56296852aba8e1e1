package unnamed

import android.text.Editable

/**
 * Makes the editables of watched edit texts. watcherClass is the platform's DynamicLayout
 * watcher class when it could be loaded.
 */
class WatcherEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val lock: Any = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
