/*
 * Puts the given text on the system clipboard as a plain-text clip with the given label, then runs
 * the optional callback.
 */
package co.vellezo.offerwall.ui.common.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal fun Context.aoCopyText(
    label: String,
    text: String,
    onCopyTextFinish: (() -> Unit)? = null,
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    // Runs only after setPrimaryClip returns; a null callback is skipped.
    onCopyTextFinish?.invoke()
}
