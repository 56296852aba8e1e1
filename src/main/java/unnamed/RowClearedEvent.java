package unnamed;

/**
 * The row inserted by item was cleared.
 */
public final class RowClearedEvent implements ListAction {
    public final RowInsertedEvent item;

    public RowClearedEvent(RowInsertedEvent item) {
        this.item = item;
    }
}
