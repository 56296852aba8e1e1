package unnamed

import java.util.Optional
import java.util.function.Function

/** The runner's constant instructions: y(n) pushes n onto the registers. */
object y07 {
    @JvmStatic
    fun y(constant: Long): zw9 = zw9.f(Function { machine ->
        machine.a.b(zw9.g(constant))
        Optional.empty()
    })
}
