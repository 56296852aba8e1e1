package unnamed

import android.content.Context

/** Opens the addresses of links, from [context]. */
class UriOpener(@JvmField val context: Context)
