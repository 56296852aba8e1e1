package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import co.vellezo.offerwall.common.log.AOLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Downloads the offerwall's images and keeps the decoded bitmaps in memory by URL.
 */
object AOImageLoader {
    @JvmField
    val cache = LruCache<String, Bitmap>(32)

    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the image at url in imageView. The view's tag holds the URL it waits for, so a view
     * rebound to another URL in the meantime keeps its new image.
     */
    @JvmStatic
    fun downloadFileAsync(url: String?, imageView: ImageView) {
        if (url.isNullOrBlank()) {
            imageView.tag = null
            return
        }
        imageView.tag = url
        load(url) { bitmap ->
            if (imageView.tag == url) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /** Hands the decoded image at url to onLoaded, on the main thread. */
    @JvmStatic
    fun downloadFileAsync(url: String?, onLoaded: (Bitmap) -> Unit) {
        if (url.isNullOrBlank()) {
            return
        }
        load(url, onLoaded)
    }

    private fun load(url: String, onLoaded: (Bitmap) -> Unit) {
        cache.get(url)?.let {
            onLoaded(it)
            return
        }
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            AOLogger.e("Invalid image url: $url")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AOLogger.e("Failed to download file: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        AOLogger.e("Failed to download file: ${it.code}")
                        return
                    }
                    val bytes = it.body?.bytes() ?: return
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
                    cache.put(url, bitmap)
                    mainHandler.post { onLoaded(bitmap) }
                }
            }
        })
    }
}
