package unnamed

/** The notifications and in-app messages one outcome is attributed to (directly or indirectly). */
class no8(@JvmField val a: Any?, @JvmField val b: Any?) {
    override fun toString(): String = "OSOutcomeSourceBody{notificationIds=$a, inAppMessagesIds=$b}"
}
