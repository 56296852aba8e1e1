package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Loads the emoji data the emoji-aware views draw with; initCallbacks wait for it, under lock.
 * The app ships no emoji data, so the load state stays LOAD_STATE_DEFAULT.
 */
class EmojiLoader private constructor() {
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val initCallbacks: MutableSet<Any?> = HashSet()

    @Volatile
    private var state = LOAD_STATE_DEFAULT

    fun loadState(): Int = state

    companion object {
        const val LOAD_STATE_LOADING = 0
        const val LOAD_STATE_SUCCEEDED = 1
        const val LOAD_STATE_FAILED = 2
        const val LOAD_STATE_DEFAULT = 3

        private val instance = EmojiLoader()

        @JvmStatic
        fun get(): EmojiLoader = instance
    }
}
