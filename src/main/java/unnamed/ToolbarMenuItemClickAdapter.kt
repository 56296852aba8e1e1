package unnamed

import androidx.appcompat.widget.Toolbar

/**
 * The menu view's item listener that belongs to a toolbar.
 */
class ToolbarMenuItemClickAdapter(@JvmField val toolbar: Toolbar)
