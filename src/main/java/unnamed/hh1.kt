package unnamed

import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FilenameFilter

/**
 * The crash reporter's controller (stand-in: the crash reporting service is not served). g holds its
 * files, m.b its report store (qi1), b.e the grant of data collection, e.b its worker (ti1); q completes
 * once the cached reports are dealt with.
 */
class hh1(@JvmField val g: fm2, @JvmField val m: Part, @JvmField val b: Part, @JvmField val e: Part) {
    /** One part of the controller: its report store, data collection grant or worker. */
    class Part(@JvmField val b: Any?, @JvmField val e: Any?)

    @JvmField
    val q = TaskCompletionSource<Void?>()

    companion object {
        /** The markers of exceptions the app caught and reported. */
        @JvmField
        val r = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
