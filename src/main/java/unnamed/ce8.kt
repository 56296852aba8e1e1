package unnamed

import java.util.ArrayList

/** The runner's value registers, used as a stack: b pushes, c pops, d reads one by its index. */
class ce8 {
    private val values = ArrayList<zw9?>()

    /** How many values the registers hold. */
    val b: Int
        get() = values.size

    fun b(value: zw9?) {
        values.add(value)
    }

    fun c(): zw9 {
        if (values.isEmpty()) throw ow9()
        return values.removeAt(values.size - 1) ?: throw ow9()
    }

    fun d(index: Int): zw9 {
        if (index < 0 || index >= values.size) throw ow9()
        return values[index] ?: throw ow9()
    }
}
