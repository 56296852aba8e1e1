/*
 * A single-method predicate deciding, through accept, whether a FilterItem passes.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(FilterItem item);
}
