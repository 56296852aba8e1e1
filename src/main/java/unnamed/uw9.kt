package unnamed

/** The runner's instructions by their code (gw9.code). */
object uw9 {
    @JvmField
    val a: Map<Long, gw9> = gw9.values().associateBy { it.code }
}
