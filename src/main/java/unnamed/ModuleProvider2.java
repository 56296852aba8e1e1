/*
 * Dependency-injection factory that keeps nineteen providers and, on each provide call, resolves
 * them into handles and assembles a new ModuleResult. Most providers are asked for their value
 * right away, while five Container providers are wrapped with Container.lazy and passed on
 * unresolved. The context binder supplies a Context and an app name that build a fresh
 * EventDispatcher on every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class ModuleProvider2 implements ServiceProvider {
    public final SourceFactory sourceProvider;
    public final DependencyProvider executorProvider;
    public final StorageFactory storageProvider;
    public final ServiceProvider taskProvider;
    public final ConfigFactory configProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider cacheProvider;
    public final Container networkProvider;
    public final ContextBinder contextHolder;
    public final Container dispatcherProvider;
    public final Container ioProvider;
    public final Container timeProvider;
    public final Container scheduleProvider;
    public final DependencyProvider looperProvider;
    public final DependencyProvider versionProvider;
    public final DependencyProvider appContextProvider;
    public final Container reporterProvider;
    public final Container receiverProvider;
    public final DependencyProvider loggerProvider;
    
    /**
     * Containers, the CacheFactory, the VersionSource and the ContextProvider are stored in
     * DependencyProvider fields, so the casts in provide depend on each field still holding the
     * type passed in here.
     */
    public ModuleProvider2(SourceFactory sourceFactory, Container executorFactory, StorageFactory storageFactory, ServiceProvider taskFactory, ConfigFactory configFactory, DependencyProvider settingsFactory, CacheFactory cacheFactory, Container networkFactory,
            Container dispatcherFactory, Container ioFactory, Container timeFactory, Container scheduleFactory, ContextBinder contextFactory, Container looperFactory, VersionSource versionFactory, ContextProvider appContextFactory, Container reporterFactory, Container receiverFactory, Container loggerFactory) {
        super();
        this.sourceProvider = sourceFactory;
        this.executorProvider = executorFactory;
        this.storageProvider = storageFactory;
        this.taskProvider = taskFactory;
        this.configProvider = configFactory;
        this.settingsProvider = settingsFactory;
        this.cacheProvider = cacheFactory;
        this.networkProvider = networkFactory;
        this.contextHolder = contextFactory;
        this.dispatcherProvider = dispatcherFactory;
        this.ioProvider = ioFactory;
        this.timeProvider = timeFactory;
        this.scheduleProvider = scheduleFactory;
        this.looperProvider = looperFactory;
        this.versionProvider = versionFactory;
        this.appContextProvider = appContextFactory;
        this.reporterProvider = reporterFactory;
        this.receiverProvider = receiverFactory;
        this.loggerProvider = loggerFactory;
    }

    /**
     * Providers are resolved in the order of the ModuleResult arguments, so any provider with side
     * effects runs in that order; each call builds its own ModuleResult and EventDispatcher.
     */
    @Override
    public final Object provide() {
        SourceHandle source = this.sourceProvider.get();
        Executor executor = (Executor) this.executorProvider.provide();
        StorageHandle storageHandle = this.storageProvider.get();
        TaskHandle taskHandle = (TaskHandle) this.taskProvider.provide();
        ConfigHandle configHandle = this.configProvider.get();
        SettingsHandle settingsHandle = (SettingsHandle) this.settingsProvider.provide();
        // The cache handle is read straight from the factory's module value instead of through
        // provide, and is then handed to TextLinks.checkNotNull.
        CacheHandle cacheHandle = (CacheHandle) ((CacheFactory) this.cacheProvider).module.value;
        TextLinks.checkNotNull(cacheHandle);
        // These five are wrapped with Container.lazy rather than resolved here through provide.
        ClientInfo clientInfo = Container.lazy(this.networkProvider);
        ClientInfo clientInfo2 = Container.lazy(this.dispatcherProvider);
        ClientInfo clientInfo3 = Container.lazy(this.ioProvider);
        ClientInfo clientInfo4 = Container.lazy(this.timeProvider);
        ClientInfo clientInfo5 = Container.lazy(this.scheduleProvider);
        // The binder carries two sources: one yields the Context and the other an AppInfo whose
        // name is given to the new EventDispatcher.
        ContextBinder contextFactory = this.contextHolder;
        Context ctx = ((ContextProvider) contextFactory.contextSource).get();
        AppInfo appInfo = contextFactory.infoSource.get();
        String name = appInfo.name;
        EventDispatcher eventDispatcher = new EventDispatcher(ctx, name);
        NetworkHandle networkHandle = (NetworkHandle) this.looperProvider.provide();
        VersionInfoParcel version = ((VersionSource) this.versionProvider).get();
        Context appContext = ((ContextProvider) this.appContextProvider).get();
        ValueHolder2 valueHolder = (ValueHolder2) this.reporterProvider.provide();
        DispatcherHandle dispatcherHandle = (DispatcherHandle) this.receiverProvider.provide();
        ReceiverHandle receiverHandle = (ReceiverHandle) this.loggerProvider.provide();

        return new ModuleResult(
                source,
                executor,
                storageHandle,
                taskHandle,
                configHandle,
                settingsHandle,
                cacheHandle,
                clientInfo,
                clientInfo2,
                clientInfo3,
                clientInfo4,
                clientInfo5,
                eventDispatcher,
                networkHandle,
                version,
                appContext,
                valueHolder,
                dispatcherHandle
        );
    }
}
