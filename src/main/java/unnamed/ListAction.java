package unnamed;

/**
 * Something that happened to a list entry or row, as SideEffectCollector's list of current
 * actions records it: the added kinds are kept until their matching removal names them as item.
 */
public interface ListAction {
}
