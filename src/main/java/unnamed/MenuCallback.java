package unnamed;

/**
 * Told when a window menu closes (allMenusAreClosing when the whole menu goes) and when a submenu
 * opens; onSubMenuOpened answers whether it handled the submenu.
 */
public interface MenuCallback {
    void onMenuClosed(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(androidx.appcompat.view.menu.MenuBuilder menu);
}
