package unnamed;

/**
 * One element of a layout modifier chain (as Compose's Modifier.Element); ResultMapper is the kind
 * that maps a child's layout data.
 */
public interface MapperElement {
}
