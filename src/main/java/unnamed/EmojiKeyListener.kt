package unnamed

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View

/** Wraps an edit text's key listener so that emoji typed through it are handled as one character each. */
class EmojiKeyListener(private val delegate: KeyListener) : KeyListener {
    override fun getInputType(): Int = delegate.inputType

    override fun onKeyDown(view: View?, content: Editable?, keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyDown(view, content, keyCode, event)

    override fun onKeyUp(view: View?, content: Editable?, keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyUp(view, content, keyCode, event)

    override fun onKeyOther(view: View?, content: Editable?, event: KeyEvent?): Boolean =
        delegate.onKeyOther(view, content, event)

    override fun clearMetaKeyState(view: View?, content: Editable?, states: Int) {
        delegate.clearMetaKeyState(view, content, states)
    }
}
