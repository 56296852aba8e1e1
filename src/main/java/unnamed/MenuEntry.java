package unnamed;

/**
 * One shown level of a NestedMenuPopup: the popup that shows it.
 */
public final class MenuEntry {
    public final ListPopup popup;

    public MenuEntry(ListPopup popup) {
        this.popup = popup;
    }
}
