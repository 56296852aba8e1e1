package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarBackedActionBar extends ToolbarDelegate {
    public final ActionMenuCallback menuCallback;
    public boolean menuCreated;
    public boolean menuPrepared;
    public boolean menuVisible;
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public final ArrayList pendingListeners = new ArrayList();
    public final ToolbarUpdateRunnable updateRunnable = new ToolbarUpdateRunnable(this, (byte) 2);

    public ToolbarBackedActionBar(Toolbar toolbar, CharSequence charSequence, ToolbarWindowCallback callback) {
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, (byte) 9);
        ToolbarWidgetWrapper toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        this.toolbarWrapper = toolbarWrapper;
        callback.getClass();
        this.windowCallback = callback;
        toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(responseDispatcher);
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = charSequence;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (toolbarWrapper.titleSet) {
                    ViewCompatCache.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuCallback = new ActionMenuCallback(this, (byte) 8);
    }

    @Override
    public final boolean closeOptionsMenu() {
        OverflowMenuPresenter presenter;
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.a;
        return (actionMenuView == null || (presenter = actionMenuView.t) == null || !presenter.hideOverflowMenu()) ? false : true;
    }

    @Override
    public final boolean collapseActionView() {
        ToolbarMenuPresenter toolbarMenuPresenter = this.toolbarWrapper.toolbar.M;
        if (toolbarMenuPresenter != null) {
            ExpandableMenuItem expandedItem = toolbarMenuPresenter.expandedItem;
            if (expandedItem != null) {
                if (toolbarMenuPresenter == null) {
                    expandedItem = null;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        if (z == this.menuVisible) {
            return;
        }
        this.menuVisible = z;
        ArrayList arrayList = this.pendingListeners;
        if (arrayList.size() > 0) {
            arrayList.get(0).getClass();
            Assertions.fail();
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
        this.toolbarWrapper.toolbar.setVisibility(8);
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        ToolbarUpdateRunnable updateRunnable = this.updateRunnable;
        toolbar.removeCallbacks(updateRunnable);
        Toolbar toolbar2 = this.toolbarWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompatCache.viewCache;
        toolbar2.postOnAnimation(updateRunnable);
        return true;
    }

    @Override
    public final void onDestroy() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.u();
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        int i = this.toolbarWrapper.displayOptions;
        this.toolbarWrapper.setDisplayOptions((i & (-5)) | 4);
    }

    @Override
    public final void setDisplayShowHomeEnabled() {
        this.toolbarWrapper.setDisplayOptions((this.toolbarWrapper.displayOptions & (-3)) | 2);
    }

    @Override
    public final void clearLogo() {
        this.toolbarWrapper.logo = null;
        this.toolbarWrapper.updateLogo();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.toolbarWrapper.titleSet = true;
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        this.toolbarWrapper.title = charSequence;
        if ((this.toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (this.toolbarWrapper.titleSet) {
                ViewCompatCache.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        if (this.toolbarWrapper.titleSet) {
            return;
        }
        Toolbar toolbar = this.toolbarWrapper.toolbar;
        this.toolbarWrapper.title = charSequence;
        if ((this.toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (this.toolbarWrapper.titleSet) {
                ViewCompatCache.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    // installs the menu callbacks on the toolbar once, then returns its menu
    public final Menu ensureMenu() {
        if (!this.menuCreated) {
            MenuPresenterCallback presenterCallback = new MenuPresenterCallback(this, (byte) 11, false);
            VelocityTracker2 velocityTracker2 = new VelocityTracker2(this, (byte) 6);
            Toolbar toolbar = this.toolbarWrapper.toolbar;
            toolbar.N = presenterCallback;
            toolbar.O = velocityTracker2;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.u = presenterCallback;
                actionMenuView.v = velocityTracker2;
            }
            this.menuCreated = true;
        }
        return this.toolbarWrapper.toolbar.getMenu();
    }
}
