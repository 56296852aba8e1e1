package unnamed

import android.widget.EditText

/** Emoji support of one edit text: its text watcher, added to it here. */
class EditTextHelperImpl(@JvmField val editText: Any) {
    @JvmField
    val textWatcher: Any = EmojiTextWatcher(editText as EditText).also { editText.addTextChangedListener(it) }
}
