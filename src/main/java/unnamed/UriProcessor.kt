package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation

/** Processes a uri; delegate is the processor it hands uris on to. */
interface UriProcessor {
    val delegate: UriProcessor

    fun process(uri: Uri, continuation: Continuation<*>): Any?
}
