package unnamed;

/**
 * The row inserted by item was removed.
 */
public final class RowRemovedEvent implements ListAction {
    public final RowInsertedEvent item;

    public RowRemovedEvent(RowInsertedEvent item) {
        this.item = item;
    }
}
