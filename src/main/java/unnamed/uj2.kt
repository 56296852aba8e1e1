package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Kind 1: the result of a message handed to the bound service, -1 (delivered) once it is sent. */
class uj2(private val kind: Byte) : Continuation<Void?, Int> {
    override fun then(task: Task<Void?>): Int = -1
}
