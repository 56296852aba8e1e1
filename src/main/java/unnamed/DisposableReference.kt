package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the current subscription of an observer.
 */
class DisposableReference : AtomicReference<Disposable?>()
