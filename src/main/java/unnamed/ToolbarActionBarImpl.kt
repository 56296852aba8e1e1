package unnamed

import android.view.Window

/**
 * An action bar drawn by a toolbar; menu items go to the window callback.
 */
class ToolbarActionBarImpl(@JvmField val windowCallback: Window.Callback)
