package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the handle of an observer's current subscription.
 */
class CancellableRef : AtomicReference<Cancellable?>()
