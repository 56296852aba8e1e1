package unnamed

import java.util.function.Consumer

/** Hands a recorded event to the listener its MultiTypeCallback keeps in secondary, on the callback's handler. */
class EventRecordTask(private val owner: MultiTypeCallback, private val record: EventRecord, private val kind: Byte) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (owner.secondary as Consumer<EventRecord>).accept(record)
    }
}
