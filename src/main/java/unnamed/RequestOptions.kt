package unnamed

import android.content.Context

/**
 * The options a request runs with once its size is known.
 */
class RequestOptions(@JvmField val context: Context, @JvmField val size: ImageSize)
