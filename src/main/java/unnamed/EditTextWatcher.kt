package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches an edit text's changes so that its content can be processed as it is typed.
 */
class EditTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
