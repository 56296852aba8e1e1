package unnamed

/**
 * The chat connection shared by the app; refresh marks its cached state stale so that the next
 * read fetches it again.
 */
class ChatService private constructor() {
    @Volatile
    var stale: Boolean = false
        private set

    fun refresh() {
        stale = true
    }

    companion object {
        private val INSTANCE = ChatService()

        @JvmStatic
        fun getInstance(): ChatService = INSTANCE
    }
}
