package unnamed

import kotlinx.coroutines.CoroutineScope

/** An HTTP client engine; its coroutine context holds the job that ends when the client is closed. */
interface HttpEngineBase : CoroutineScope
