package unnamed

/**
 * The process's uncaught exception handler while the social SDK's crash reports are on: it keeps
 * no report (the SDK is a stand-in) and hands every exception on to the handler it replaced.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?, @JvmField val type: Byte) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        previous?.uncaughtException(thread, e)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: CrashHandler? = null
    }
}
