package unnamed

import android.content.Context
import emotion.onekm.utils.ui.CommonUiControl

/**
 * Shows the server's error for a response that could not be read.
 */
object ErrorHandler {
    @JvmStatic
    fun handle(context: Context, response: String) {
        CommonUiControl.processErrorMessage(context, response)
    }
}
