/*
 * Stores the first emitted value into holder while it still holds NO_VALUE; any later emission
 * calls Checks.fail instead.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SingleValueCollector(val holder: Ref.ObjectRef<Any?>) : FlowEmitter {
    override suspend fun emit(value: Any?) {
        if (holder.element == ViewModelScopes.NO_VALUE) {
            holder.element = value
            return
        }
        Checks.fail("Flow has more than one element")
    }
}
