package unnamed

import android.content.Context

/**
 * A component set up at app start: the components it depends on are created first, then create
 * builds it.
 */
interface StartupInitializer {
    fun create(context: Context): Any?

    fun dependencies(): List<*>
}
