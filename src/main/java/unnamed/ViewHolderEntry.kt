package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder waiting for work: the list it belongs to (null once detached), whether it is
 * pinned, its section and its position.
 */
class ViewHolderEntry {
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var isPinned = false

    @JvmField
    var section = 0

    @JvmField
    var position = 0
}
