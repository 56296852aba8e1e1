/*
 * Exposes the BillingDefaults singleton as a constant, so implementers share that one instance.
 */
package unnamed;

public interface ViewConstants {
    public static final BillingDefaults DEFAULT_TOKENS = BillingDefaults.INSTANCE;
}
