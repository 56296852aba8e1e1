package unnamed

import android.widget.EditText

/**
 * What ActivityTextWatcher's kind 9 watches on a club card editor: the message field (contentEdit)
 * and, through listener, the screen (a ClubSayWriteActivity) that shows the remaining count.
 */
class ClubSayWriteAdapter(@JvmField val listener: Listener, @JvmField val contentEdit: EditText) {
    /** Holds the screen the count goes to. */
    class Listener(@JvmField val owner: Any)
}
