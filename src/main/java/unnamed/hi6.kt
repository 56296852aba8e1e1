package unnamed

import okhttp3.Response

/** The result of a service call: the raw response and the converted body. */
class hi6(@JvmField val raw: Response, @JvmField val body: Any?)
