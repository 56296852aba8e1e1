package unnamed

import java.util.concurrent.Callable

/**
 * Writes the report of an uncaught exception. The crash reporting service is a stand-in (see
 * [CrashController]), which keeps no reports, so there is nothing to write.
 */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    @JvmField val timeMillis: Long,
    @JvmField val throwable: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: SettingsProvider,
) : Callable<Any?> {
    override fun call(): Any? = null
}
