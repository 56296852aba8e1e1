/*
 * Implements action-bar behaviour on top of a Toolbar, with a ToolbarWidgetWrapper holding the
 * toolbar, title, logo and display-option bits. Toolbar menu clicks go to the window callback.
 * Menu rebuilds are coalesced through updateRunnable, and the menu callbacks are installed lazily
 * in ensureMenu. An explicit setTitle marks the title as set, after which window titles are
 * ignored, and onDestroy drops any update still posted on the toolbar.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class ToolbarBackedActionBar extends ToolbarDelegate {
    public final ActionMenuCallback menuCallback;
    /**
     * menuCreated records that ensureMenu already installed the callbacks; menuVisible is the last
     * visibility passed to listeners.
     */
    public boolean menuCreated;
    public boolean menuPrepared;
    public boolean menuVisible;
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * OnMenuVisibilityListener objects told about each visibility change.
     */
    public final ArrayList pendingListeners = new ArrayList();
    public final ToolbarUpdateRunnable updateRunnable = new ToolbarUpdateRunnable(this, (byte) 2);

    public ToolbarBackedActionBar(Toolbar toolbar, CharSequence charSequence, Window.Callback callback) {
        ToolbarWidgetWrapper toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        this.toolbarWrapper = toolbarWrapper;
        // A null window callback fails here with a NullPointerException.
        callback.getClass();
        this.windowCallback = callback;
        toolbarWrapper.windowCallback = callback;
        // A menu item clicked on the toolbar goes to the window's callback as an options panel item.
        toolbar.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(0, item));
        // The constructor title applies only while no explicit title has been set. It reaches the
        // toolbar only when display option bit 8 is on; otherwise it is just stored in the
        // wrapper.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = charSequence;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (toolbarWrapper.titleSet) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuCallback = new ActionMenuCallback(this, (byte) 8);
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.toolbar.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        // Reports true only when there was an expanded action view to collapse.
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean isVisible) {
        // Listeners hear only real changes, so a repeated call with the same value returns early.
        if (isVisible == this.menuVisible) {
            return;
        }
        this.menuVisible = isVisible;
        ArrayList arrayList = this.pendingListeners;
        for (Object listener : arrayList) {
            ((ActionBar.OnMenuVisibilityListener) listener).onMenuVisibilityChanged(isVisible);
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final void hide() {
        this.toolbarWrapper.toolbar.setVisibility(View.GONE);
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        ToolbarUpdateRunnable updateRunnable = this.updateRunnable;
        // Removing before posting coalesces rebuilds: several calls within one frame leave a
        // single updateRunnable queued for the next animation frame.
        toolbar.removeCallbacks(updateRunnable);
        Toolbar toolbar2 = this.toolbarWrapper.toolbar;
        toolbar2.postOnAnimation(updateRunnable);
        return true;
    }

    @Override
    public final void onDestroy() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // A numeric keyboard switches the menu out of qwerty mode so shortcuts match numeric
            // keys, while any other keyboard type uses qwerty shortcuts.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != KeyCharacterMap.NUMERIC);
            return ensureMenu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Opens the overflow menu on key release only, yet returns true for both press and
        // release, so the menu key is always consumed.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // Clears the home-as-up bit and sets it again when requested, leaving every other display
        // option as it was.
        this.toolbarWrapper.setDisplayOptions((this.toolbarWrapper.displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP) | (showHomeAsUp ? ActionBar.DISPLAY_HOME_AS_UP : 0));
    }

    @Override
    public final void setDisplayShowHomeEnabled() {
        // Always turns the show-home bit on, and this method offers no way to turn it off.
        this.toolbarWrapper.setDisplayOptions((this.toolbarWrapper.displayOptions & ~ActionBar.DISPLAY_SHOW_HOME) | ActionBar.DISPLAY_SHOW_HOME);
    }

    @Override
    public final void clearLogo() {
        // Nulls the logo, then has the wrapper refresh its logo.
        this.toolbarWrapper.logo = null;
        this.toolbarWrapper.updateLogo();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // Setting titleSet first makes later setWindowTitle calls return early, and lets the
        // accessibility pane title follow each explicit title shown on the toolbar.
        this.toolbarWrapper.titleSet = true;
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        this.toolbarWrapper.title = charSequence;
        if ((this.toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (this.toolbarWrapper.titleSet) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        // An explicit title from setTitle always wins over the window title.
        if (this.toolbarWrapper.titleSet) {
            return;
        }
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        this.toolbarWrapper.title = charSequence;
        if ((this.toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (this.toolbarWrapper.titleSet) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    // installs the menu callbacks on the toolbar once, then returns its menu
    public final Menu ensureMenu() {
        if (!this.menuCreated) {
            // A TaggedWrapper and a VelocityTracker2 bound to this bar become the toolbar's menu
            // callbacks.
            TaggedWrapper presenterCallback = new TaggedWrapper(this, (byte) 11, false);
            VelocityTracker2 velocityTracker2 = new VelocityTracker2(this, (byte) 6);
            Toolbar toolbar = this.toolbarWrapper.toolbar;
            toolbar.setMenuCallbacks(presenterCallback, velocityTracker2);
            this.menuCreated = true;
        }
        return this.toolbarWrapper.toolbar.getMenu();
    }
}
