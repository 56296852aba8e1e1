package unnamed

import java.util.function.Consumer

/** Hands an event (we8) to the listener the holder keeps in secondary, on the holder's handler. */
class ct5(private val holder: TaggedCallbackHolder, private val event: we8, private val kind: Byte) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (holder.secondary as Consumer<we8>).accept(event)
    }
}
