/*
 * Visitor for a component traversal: a component with pendingStart clears the shared
 * traversalActive flag and cancels the walk, and any other component lets it continue.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TraversalCancelLambda(val traversalActive: Ref.BooleanRef) :
    Lambda<Any>(1), Function1<BaseInputComponent, Any> {
    override fun invoke(p1: BaseInputComponent): Any {
        if (p1.pendingStart) {
            traversalActive.element = false
            return TraversalAction.CancelTraversal
        }

        return TraversalAction.ContinueTraversal
    }
}
