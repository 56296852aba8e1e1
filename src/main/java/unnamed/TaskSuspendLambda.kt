package unnamed

import kotlin.coroutines.Continuation

/** Kind 19: executes request with loader (an ImageLoaderService) in the scope it is run in. */
class TaskSuspendLambda(
    private val request: Any?,
    private val loader: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (loader as ImageLoaderService).execute(request as ImageRequestSpec, 1, continuation as Continuation<*>)
}
