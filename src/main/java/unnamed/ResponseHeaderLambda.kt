/*
 * Reads a value from a response's headers on each call. Kind 0 parses the cache-control
 * directives, and any other kind parses the Content-Type header into a media type, giving null
 * when that header is absent or malformed.
 */
package unnamed

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType

class ResponseHeaderLambda(private val response: ResponseHeaderHolder, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> CacheControl.parse(response.headers)
            else -> {
                val contentType = response.headers["Content-Type"]
                try {
                    if (contentType != null) contentType.toMediaType() else null
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
