package unnamed

import android.widget.EditText

/** Emoji support of one edit text (MultiTypeCallback kind 3); impl does the work. */
class EditTextHelper(editText: EditText) {
    @JvmField
    val impl: Any = EditTextHelperImpl(editText)
}
