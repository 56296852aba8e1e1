package unnamed

/**
 * Hands the address of the photo the picker uploaded to the report screen, whose one photo it
 * becomes (DispatchTask2 kind 1); run on its UI thread.
 */
class UiMessageTask(private val owner: MultiTypeCallback2, private val message: String?, @JvmField val type: Int) : Runnable {
    override fun run() {
        DispatchTask2(DisplayState(owner.target), message, type.toByte()).run()
    }
}
