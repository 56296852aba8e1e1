@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

/** Installs a handler (a suspending function of three arguments) on an HTTP client. */
interface ClientHook {
    fun install(client: HttpClientHandle, handler: SuspendLambda)
}
