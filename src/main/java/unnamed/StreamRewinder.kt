package unnamed

/**
 * Hands out a stream rewound to its start each time, and frees its buffer when done.
 */
interface StreamRewinder {
    fun acquire(): Any

    fun release()
}
