package unnamed

import android.content.Context

/** Builds a new image request from an existing one, under the given context. */
class ImageRequestBuilder(val request: ImageRequestConfig, val context: Context)
