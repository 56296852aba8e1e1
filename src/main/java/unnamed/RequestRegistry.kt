package unnamed

/**
 * The requests nodes have under way: keyedNodes finds a node by its request key, nodeRequests a
 * node's request. commit marks a request as done, finish removes the key's request and cancel
 * drops it.
 */
class RequestRegistry {
    @JvmField
    val keyedNodes: MutableMap<Any?, Any?> = HashMap()

    @JvmField
    val nodeRequests: MutableMap<Any?, Any?> = HashMap()

    fun commit(request: ActiveRequest, cancelled: Boolean) {
        request.committed = !cancelled
        request.handler = null
    }

    fun finish(key: Any?): RequestResult {
        val node = keyedNodes.remove(key)
        val request = nodeRequests.remove(node) as ActiveRequest?
        return RequestResult(key, request?.committed ?: false)
    }

    fun cancel(key: Any?) {
        val node = keyedNodes.remove(key)
        val request = nodeRequests.remove(node) as ActiveRequest?
        if (request != null) {
            commit(request, true)
        }
    }
}
