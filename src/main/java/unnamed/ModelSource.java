/*
 * Type that combines CollectScope and Transformer without declaring any members of its own.
 */
package unnamed;

public interface ModelSource extends CollectScope, Transformer {
}
