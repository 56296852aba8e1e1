package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Looks up, once it is first needed, the input method manager of a holder's view (TaggedCallbackHolder kind 15). */
class ck(private val holder: TaggedCallbackHolder, private val kind: Byte) : () -> InputMethodManager {
    override fun invoke(): InputMethodManager =
        (holder.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
