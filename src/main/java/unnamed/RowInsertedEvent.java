package unnamed;

/**
 * A row was inserted; it stays in the list of current actions until a RowRemovedEvent or RowClearedEvent names it.
 */
public final class RowInsertedEvent implements ListAction {
}
