package unnamed

/**
 * Gets a chat message's text.
 */
interface ChatMessageSink {
    fun onMessage(s: String?)
}
