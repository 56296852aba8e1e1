package unnamed

/**
 * Something whose callback hears of each text change in two steps (ActivityTextWatcher kind 10):
 * beforeChange before the text changes and afterChange after it.
 */
interface TextChangeSource {
    fun getCallback(): Callback

    interface Callback {
        fun beforeChange()

        fun afterChange()
    }
}
