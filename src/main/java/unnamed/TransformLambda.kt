package unnamed

import kotlin.coroutines.Continuation

/** Kind 1: makes the next preferences snapshot: a copy of the current one with edit (an EditLambda) applied. */
class TransformLambda(private val edit: Any?, private val continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(current: Any?, continuation: Any?): Any? {
        val map = LinkedHashMap((current as PreferencesSnapshot?)?.map ?: emptyMap())
        (edit as Function2<Any?, Any?, Any?>).invoke(map, continuation)
        return PreferencesSnapshot(map)
    }
}
