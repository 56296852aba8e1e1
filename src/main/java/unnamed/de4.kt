package unnamed

/** The registry of policies a default policy name is looked up in; a() is the shared one. */
class de4 {
    companion object {
        private val DEFAULT = de4()

        @JvmStatic
        fun a(): de4 = DEFAULT
    }
}
