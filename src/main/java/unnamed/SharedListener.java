/*
 * Adds no members; it is a BaseListener under another type name.
 */
package unnamed;

public interface SharedListener extends BaseListener {
}
