/*
 * Provider that assembles a new ServiceHub on every get from fifteen dependency providers. get
 * calls get on fourteen of them and reads the state holder's value field directly. Arguments are
 * built in constructor order, and each result is cast to the type ServiceHub expects. Nothing is
 * cached here, so whether dependencies are shared depends on the providers passed in.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements InstanceProvider {
    public final ProviderHandle dataSourceProvider;
    public final ProviderHandle secondaryDataSourceProvider;
    public final ProviderHandle localCacheProvider;
    public final ProviderRef geoTaggerProvider;
    public final InstanceProvider workLauncherProvider;
    public final ProviderHandle metricsCollectorProvider;
    public final ProviderHandle appConfigProvider;
    public final ProviderHandle objectStoreProvider;
    public final ProviderHandle outputSinkProvider;
    public final ProviderRef eventChannelProvider;
    public final ValueProvider keySourceProvider;
    public final ValueSupplier errorReporterProvider;
    public final ValueSource zipSetupHandlerProvider;
    /**
     * Unlike the others, get reads this one's value field instead of calling it as a provider.
     */
    public final ValueProvider stateHolderProvider;
    public final ProviderHandle executorProvider;

    /**
     * Only stores the providers; none is invoked until get.
     */
    public ServiceProviderFactory(ProviderHandle dataSourceProvider, ProviderHandle secondaryDataSourceProvider, ProviderHandle localCacheProvider, ProviderRef geoTaggerProvider, InstanceProvider workLauncherProvider, ProviderHandle metricsCollectorProvider, ProviderHandle appConfigProvider, ProviderHandle objectStoreProvider, ProviderHandle outputSinkProvider, ProviderRef eventChannelProvider, ValueProvider keySourceProvider, ValueSupplier errorReporterProvider, ValueSource zipSetupHandlerProvider, ValueProvider stateHolderProvider, ProviderHandle executorProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.secondaryDataSourceProvider = secondaryDataSourceProvider;
        this.localCacheProvider = localCacheProvider;
        this.geoTaggerProvider = geoTaggerProvider;
        this.workLauncherProvider = workLauncherProvider;
        this.metricsCollectorProvider = metricsCollectorProvider;
        this.appConfigProvider = appConfigProvider;
        this.objectStoreProvider = objectStoreProvider;
        this.outputSinkProvider = outputSinkProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.keySourceProvider = keySourceProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.zipSetupHandlerProvider = zipSetupHandlerProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so a provider that throws stops construction with
        // the later providers not queried; a result of the wrong type throws ClassCastException.
        return new ServiceHub((DataSource) this.dataSourceProvider.get(), (DataSource) this.secondaryDataSourceProvider.get(), (LocalCache) this.localCacheProvider.get(), (GeoTagger) this.geoTaggerProvider.get(), (WorkLauncher) this.workLauncherProvider.get(), (MetricsCollector) this.metricsCollectorProvider.get(), (AppConfig) this.appConfigProvider.get(), (ObjectStore) this.objectStoreProvider.get(), (OutputSink) this.outputSinkProvider.get(), (EventChannel) this.eventChannelProvider.get(), (KeySource) this.keySourceProvider.get(), (ErrorReporter) this.errorReporterProvider.get(), (ZipSetupHandler) this.zipSetupHandlerProvider.get(), (StateHolder) this.stateHolderProvider.value, (Executor) this.executorProvider.get());
    }
}
