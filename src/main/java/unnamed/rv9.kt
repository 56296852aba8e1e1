package unnamed

/** The table the runner reads the program's key against; the first commit holds none. */
object rv9 {
    @JvmField
    val a = IntArray(0)
}
