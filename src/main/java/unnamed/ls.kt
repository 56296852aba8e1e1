package unnamed

import java.util.concurrent.Executor

/** Kind 1: runs each task at once on the calling thread. */
class ls(private val kind: Byte) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
