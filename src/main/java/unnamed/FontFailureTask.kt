package unnamed

import androidx.core.provider.FontsContractCompat

/**
 * Tells the font request's callback why the typeface could not be retrieved.
 */
class FontFailureTask(
    private val callback: FontsContractCompat.FontRequestCallback,
    private val reason: Int,
    @JvmField val type: Byte,
) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(reason)
    }
}
