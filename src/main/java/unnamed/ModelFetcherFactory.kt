/*
 * Turns a model object into a data fetcher, with the variant byte fixing which model type create
 * accepts. Variants 1, 2 and 4 wrap a Bitmap, ByteBuffer or Drawable already in memory; variant 5
 * wraps a File; and variants 0, 3 and 6 or above take a Uri and return null when they do not
 * handle it. Any model of the wrong type makes the cast fail with ClassCastException, so a factory
 * must only be given its own type.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

/**
 * Creates fetchers for several data types; [variant] selects the accepted type.
 */
class ModelFetcherFactory(@JvmField val variant: Byte) : DataFetcherFactory<Any> {
    override fun create(data: Any, options: LoadOptions): DataFetcher? {
        return when (variant.toInt()) {
            0 -> {
                val uri = data as Uri
                // UriFilter decides acceptance; a rejected Uri yields null so another factory can
                // take the model.
                if (UriFilter.accepts(uri)) UriFetcher(uri, options, 0.toByte()) else null
            }
            1 -> {
                val bitmap = data as Bitmap
                InMemoryFetcher(bitmap, options, 0.toByte())
            }
            2 -> {
                val buffer = data as ByteBuffer
                InMemoryFetcher(buffer, options, 1.toByte())
            }
            3 -> {
                val uri = data as Uri
                // The scheme test is an exact string match, so a Uri with no scheme yields null.
                if (uri.scheme == "content") ContentUriFetcher(uri, options) else null
            }
            4 -> {
                val drawable = data as Drawable
                InMemoryFetcher(drawable, options, 2.toByte())
            }
            5 -> {
                val file = data as File
                FileFetcher(file)
            }
            else -> {
                val uri = data as Uri
                // Same fetcher class as variant 0 but built with variant 1, and only for
                // "android.resource" Uris.
                if (uri.scheme == "android.resource") UriFetcher(uri, options, 1.toByte()) else null
            }
        }
    }
}
