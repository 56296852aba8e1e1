package unnamed

/** The program's key word with the table it is read against (rv9.a). */
class qu3(@JvmField val key: Int, @JvmField val table: IntArray)
