package unnamed;

/**
 * An item was added; it stays in the list of current actions until an ItemRemovedEvent names it.
 */
public final class ItemAddedEvent implements ListAction {
}
