package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches an edit text's changes for emoji while enabled; initCallback, when set, is waiting in
 * the EmojiLoader for the emoji data to load.
 */
class EmojiTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    @JvmField
    var enabled = true

    @JvmField
    var initCallback: Any? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (enabled && !editText.isInEditMode) {
            processText(editText, EmojiLoader.get().loadState())
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        /**
         * Replaces the emoji of editText's text with the loaded emoji glyphs. Only once the emoji
         * data has loaded; the loader here has none, so the text stays as it is.
         */
        @JvmStatic
        fun processText(editText: EditText, loadState: Int) {
            if (loadState != EmojiLoader.LOAD_STATE_SUCCEEDED) return
        }
    }
}
