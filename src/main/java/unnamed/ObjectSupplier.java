/*
 * Supplier contract returning an untyped object from get().
 */
package unnamed;

public interface ObjectSupplier
{
    public abstract Object get();
}
