package unnamed

import java.util.Collections
import java.util.LinkedHashMap

/**
 * Built for TaggedWrapper's runner in two roles: the instruction table builder (E adds an entry,
 * H or J gives the table, J(true) refusing a key added twice) and, made from a qu3 key, the
 * runner's word filter once the program's key is read.
 */
class kg0 {
    @JvmField
    val kind: Byte

    @JvmField
    var key: qu3? = null

    private val entries = LinkedHashMap<Any?, Any?>()
    private var duplicate = false

    constructor(kind: Byte) {
        this.kind = kind
    }

    constructor(kind: Byte, expected: Int) {
        this.kind = kind
    }

    constructor(key: qu3) {
        this.kind = 0
        this.key = key
    }

    fun E(key: Any?, value: Any?): kg0 {
        if (entries.put(key, value) != null) duplicate = true
        return this
    }

    fun H(): Map<Any?, Any?> = Collections.unmodifiableMap(LinkedHashMap(entries))

    fun J(failOnDuplicate: Boolean): Map<Any?, Any?> {
        if (failOnDuplicate && duplicate) throw pw9("duplicate instruction")
        return H()
    }
}
