package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The write lock of one disk cache key: a the lock, b how many threads are waiting for or holding it. */
class oz1 {
    @JvmField
    val a: Lock = ReentrantLock()

    @JvmField
    var b: Int = 0
}
