package unnamed

import kotlinx.coroutines.Job

/** A started coroutine: kotlinx's Job. */
typealias JobHandle = Job
