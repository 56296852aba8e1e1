package unnamed

import java.util.concurrent.Executor

/** The crash reporter's worker: runs its tasks on the executor it is given. */
class ti1(private val executor: Executor) : Executor by executor
