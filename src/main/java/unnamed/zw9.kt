package unnamed

import java.util.Optional
import java.util.function.Function

/**
 * One value in the runner's registers: a plain value (g, or a(null) for none) or an instruction
 * (f). p gives the instruction and h the plain value; asking for the other kind throws xw9.
 */
class zw9 private constructor(private val value: Any?, private val op: Function<vw9, Optional<tv9>>?) {

    fun p(): Function<vw9, Optional<tv9>> = op ?: throw xw9()

    fun h(): Any? {
        if (op != null) throw xw9()
        return value
    }

    companion object {
        @JvmStatic
        fun f(op: Function<vw9, Optional<tv9>>): zw9 = zw9(null, op)

        @JvmStatic
        fun a(value: Any?): zw9 = zw9(value, null)

        @JvmStatic
        fun g(value: Any?): zw9 = zw9(value, null)
    }
}
