package unnamed

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/**
 * Hands a retrieved typeface to the font request's callback.
 */
class FontSuccessTask(
    private val callback: FontsContractCompat.FontRequestCallback,
    private val typeface: Typeface,
    @JvmField val type: Byte,
) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
