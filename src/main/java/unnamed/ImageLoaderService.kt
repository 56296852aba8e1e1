package unnamed

import kotlin.coroutines.Continuation

/** Loads images: execute gives an ImageSuccess or ImageError for a request (flags 1: from a painter). */
interface ImageLoaderService {
    fun execute(request: ImageRequestSpec, flags: Int, continuation: Continuation<*>): Any?
}
