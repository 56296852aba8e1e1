package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText

/** The input connection of an emoji-aware edit text: the editor's own, for editText. */
class EmojiInputConnection(
    @JvmField val info: EditorInfo,
    connection: InputConnection,
    @JvmField val editText: EditText
) : InputConnectionWrapper(connection, false)
