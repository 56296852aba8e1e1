/*
 * Builds a new SourceBundle on each getValue call from the default SourceConfig and the delegate's
 * current value cast to SourceClient, with kind byte 0.
 */
package unnamed;

public final class SuppliedValueProvider implements ValueSupplier {
    public final DependencyProvider delegate;

    public SuppliedValueProvider(ProviderHandle dependencyProvider) {
        this.delegate = dependencyProvider;
    }

    @Override
    public final SourceBundle getValue() {
        SourceConfig sourceConfig = SourceConfigs.DEFAULT;
        TextLinks.checkNotNull(sourceConfig);
        return new SourceBundle(sourceConfig, (SourceClient)this.delegate.getValue(), (byte)0);
    }
}
