package unnamed

/** Logs an analytics event with its parameters. */
interface EventLogger {
    fun logEvent(params: android.os.Bundle?)
}
