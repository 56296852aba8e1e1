package unnamed

/**
 * The program TaggedWrapper's runner (kind 15) reads. The first commit holds no program, so it is
 * empty: reading its header fails and the runner reports sv9.
 */
object fw9 {
    @JvmField
    val b = ByteArray(0)
}
