/*
 * Menu presenter that shows one menu item's action view in a Toolbar in place of its other
 * children. expandActionView adds the item's view and moves every other child, except toolbar.a
 * and views of viewType 2, into the toolbar's E list. collapseActionView removes the view and
 * re-adds the saved children. expandedItem and toolbar.i track the current expansion and are
 * cleared together. initForMenu and updateMenuView collapse the expansion when the menu is
 * replaced or no longer holds the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterSpec {

    public MenuModel menu;
    public MenuItemEntry expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(final Toolbar mToolbar) {
        this.toolbar = mToolbar;
    }

    @Override
    public final void initForMenu(Context context, final MenuModel mMenu) {
        // Before switching menus, the old menu is asked to collapse the expanded item.
        final MenuModel mMenuBuilder = this.menu;
        if (mMenuBuilder != null) {
            final MenuItemEntry expandedItem = this.expandedItem;
            if (expandedItem != null) {
                mMenuBuilder.collapseItem(expandedItem);
            }
        }
        this.menu = mMenu;
    }

    @Override
    public final void updateMenuView() {
        final MenuItemEntry expanded = this.expandedItem;
        if (expanded != null) {
            // The labeled break leaves the block when the item is still in the menu; the expansion
            // is collapsed only when no item matches or the menu is null.
            Label_0042:
            {
                final MenuModel menu = this.menu;
                if (menu != null) {
                    for (int size = menu.items.size(), i = 0; i < size; ++i) {
                        if (this.menu.getItem(i) == expanded) {
                            break Label_0042;
                        }
                    }
                }
                this.collapseActionView(this.expandedItem);
            }
        }
    }

    @Override
    public final boolean collapseActionView(final MenuItemEntry expandedItem) {
        final Toolbar toolbar = this.toolbar;
        // toolbar.i holds the view set by expandActionView.
        final View mExpandedActionView = toolbar.i;
        if (mExpandedActionView instanceof CollapsibleView) {
            ((CollapsibleViewWrapper) (CollapsibleView) mExpandedActionView).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView((View)toolbar.h);
        toolbar.i = null;
        final ArrayList e = toolbar.E;
        // E holds children in reverse order because expandActionView removes them from last to
        // first; adding from the end restores the order, e.g. A, B, C are saved as C, B, A and
        // re-added as A, B, C.
        for (int i = e.size() - 1; i >= 0; --i) {
            toolbar.addView((View)e.get(i));
        }
        // Clearing E keeps a later collapse from adding these children a second time.
        e.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // The item passed in is the one marked collapsed, not the field nulled above, and its menu
        // is told its items changed.
        expandedItem.actionViewExpanded = false;
        expandedItem.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean expandActionView(final MenuItemEntry expandedItem) {
        final Toolbar toolbar = this.toolbar;
        toolbar.c();
        final ViewParent parent = toolbar.h.getParent();
        // A view can have only one parent, so it is detached from any other ViewGroup before being
        // added here.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView((View)toolbar.h);
            }
            toolbar.addView((View)toolbar.h);
        }
        // The item must supply an action view, since getParent is called on it without a null
        // check.
        final View actionView = expandedItem.getActionView();
        toolbar.i = actionView;
        this.expandedItem = expandedItem;
        final ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup)parent2).removeView(toolbar.i);
            }
            // The action view gets new params with viewType 2, which the hiding loop below leaves
            // in place.
            final ToolbarLayoutParams h = Toolbar.h();
            h.gravity = (0x70 & toolbar.n) | 0x800003;
            h.viewType = 2;
            toolbar.i.setLayoutParams(h);
            toolbar.addView(toolbar.i);
        }
        // Hide every child that is not part of the expanded action view
        for (int i = toolbar.getChildCount() - 1; i >= 0; --i) {
            final View child = toolbar.getChildAt(i);
            // Every child must carry ToolbarLayoutParams, or the cast throws.
            if (((ToolbarLayoutParams)child.getLayoutParams()).viewType != 2 && child != toolbar.a) {
                toolbar.removeViewAt(i);
                toolbar.E.add(child);
            }
        }
        toolbar.requestLayout();
        // The collapsible view's expand callback runs only after layout is requested and the menu
        // is notified.
        expandedItem.actionViewExpanded = true;
        expandedItem.menu.onItemsChanged(false);
        final View mExpandedActionView = toolbar.i;
        if (mExpandedActionView instanceof CollapsibleView) {
            ((CollapsibleViewWrapper) (CollapsibleView) mExpandedActionView).wrappedView.onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final boolean onSubMenuSelected(final SubMenuModel subMenu) {
        // Selecting a submenu is always declined, and closing the menu does nothing.
        return false;
    }

    @Override
    public final boolean hasSubMenus() {
        return false;
    }

    @Override
    public final void onCloseMenu(final MenuModel menuModel, final boolean b) {
    }
}
