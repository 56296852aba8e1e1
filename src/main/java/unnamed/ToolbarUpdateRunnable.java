package unnamed;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The toolbar action bar's menu refresh (ToolbarBackedActionBar posts it when the options menu is
 * invalidated; kind 2): the toolbar's menu is cleared and the window callback creates and prepares
 * the options panel on it again, and it stays empty when either step declines. Item change
 * notices are held back while the menu is rebuilt.
 */
public final class ToolbarUpdateRunnable implements Runnable {
    public final ToolbarBackedActionBar actionBar;
    public final byte kind;

    public ToolbarUpdateRunnable(ToolbarBackedActionBar actionBar, byte kind) {
        this.actionBar = actionBar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Menu menu = actionBar.ensureMenu();
        MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (builder != null) {
            builder.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            if (!actionBar.windowCallback.onCreatePanelMenu(0, menu)
                    || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (builder != null) {
                builder.startDispatchingItemsChanged();
            }
        }
    }
}
