package unnamed;

/**
 * The item added by item was removed.
 */
public final class ItemRemovedEvent implements ListAction {
    public final ItemAddedEvent item;

    public ItemRemovedEvent(ItemAddedEvent item) {
        this.item = item;
    }
}
