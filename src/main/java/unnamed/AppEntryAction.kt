package unnamed

/**
 * How the app was entered: from a notification, by opening it, or closed.
 */
enum class AppEntryAction {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE;

    fun isNotificationClick(): Boolean = this == NOTIFICATION_CLICK

    fun isAppOpen(): Boolean = this == APP_OPEN

    fun isAppClose(): Boolean = this == APP_CLOSE
}
