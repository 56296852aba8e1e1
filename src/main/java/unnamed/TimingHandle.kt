package unnamed

/**
 * Marks moments of a call with the time they happened (System.nanoTime).
 */
class TimingHandle {
    @JvmField
    val marks: ArrayList<Long> = ArrayList()

    fun mark() {
        marks.add(System.nanoTime())
    }
}
