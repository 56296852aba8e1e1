package unnamed

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * Kind 6: an edit of preferences, run on their mutable map: argument is the change (a function of
 * that map). Kind 8: a check run for owner (a CheckViewModel): argument is the work, giving a Boolean.
 */
class EditLambda private constructor(
    private val argument: Any?,
    private val owner: Any?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    constructor(argument: Any?, continuation: Continuation<*>?, kind: Int) : this(argument, null, kind.toByte())

    constructor(argument: Any?, owner: Any?, continuation: Continuation<*>?, kind: Int) : this(argument, owner, kind.toByte())

    override fun invoke(target: Any?, continuation: Any?): Any? {
        if (kind.toInt() == 8) {
            return (argument as Callable<*>).call()
        }
        (argument as (MutableMap<Any?, Any?>) -> Any?).invoke(target as MutableMap<Any?, Any?>)
        return Unit
    }
}
