package unnamed

/** Cancels a piece of work. */
interface s02 {
    fun dispose()
}
