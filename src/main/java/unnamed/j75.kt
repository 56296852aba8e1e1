package unnamed

/**
 * Takes part in nested scrolling: E gets what is left of a scroll after the child used some
 * (offsets packed as in ld8) and gives what it used; l does the same for a fling's velocity.
 */
interface j75 {
    fun E(source: Int, consumed: Long, available: Long): Long

    suspend fun l(consumed: Long, available: Long): ld8
}
