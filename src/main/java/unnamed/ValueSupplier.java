/*
 * Supplier contract returning a value from get() together with w3a info.
 */
package unnamed;

public interface ValueSupplier
{
    public abstract Object get();

    public abstract w3a getInfo();
}
