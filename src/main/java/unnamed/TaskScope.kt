package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope coroutines are started in: kotlinx's CoroutineScope. */
typealias TaskScope = CoroutineScope
