/*
 * Invoking the lambda looks up source's value under the default key and stores it in resultRef.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ResultSetterLambda(val resultRef: Ref.ObjectRef<Any?>, val source: ObservedNode) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val result = ValueLookup.lookup(source, LookupKeys.defaultKey)
        resultRef.element = result
    }
}
