package unnamed

/**
 * Logs an analytics event with its parameters for Crashlytics (ModeHelper is the one that has no
 * Firebase Analytics and drops it). Not the app's EventLogger (EventLogger.java), whose name it had.
 */
interface CrashlyticsEventLogger {
    fun logEvent(params: android.os.Bundle?)
}
