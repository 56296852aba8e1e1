package unnamed

import okhttp3.Response

/** An HTTP response: [raw] is the response as received, [body] its converted body (null when none). */
class HttpResult(@JvmField val raw: Response, @JvmField val body: Any?)
