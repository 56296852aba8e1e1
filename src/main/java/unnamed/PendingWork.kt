package unnamed

/** Work that waits for a coroutine scope to run in (SubscriptionJob's kind 9). */
interface PendingWork
