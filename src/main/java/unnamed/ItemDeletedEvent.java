package unnamed;

/**
 * The entry that item stood for was deleted.
 */
public final class ItemDeletedEvent implements ListAction {
    public final NoopListener item;

    public ItemDeletedEvent(NoopListener item) {
        this.item = item;
    }
}
