/*
 * ValueSupplier that builds one of thirteen branches' objects from two DependencyProviders, chosen
 * by the type byte fixed at construction. Each get call builds a new object. Each provider is cast
 * to the role its kind needs: either read for a Context or config, or asked to get() a ready
 * dependency. Kinds 3 and 9 also use the shared SchedulerHolder.scheduler, and kinds 7 and 8 read
 * an integer timeout through zzbd.zzc() under a config flag. A provider of the wrong class for the
 * chosen kind fails with ClassCastException when get runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzbl;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements ValueSupplier {
    public final byte type;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    /**
     * The providers come first and the kind comes last; the kind decides which casts get applies
     * to each provider.
     */
    public ServiceFactory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, byte b) {
        this.type = b;
        this.firstProvider = dependencyProvider;
        this.secondProvider = dependencyProvider2;
    }

    @Override
    public final Object get() {
        // Any type above 11, and any negative byte, falls through to the default branch.
        switch (this.type) {
            // Kinds 0 and 2 run the same code, each building an EventDispatcher from the context
            // and the config's identifier.
            case 0:
                Context context = ((ContextProvider) this.firstProvider).getContext();
                String identifier = ((ConfigProvider) this.secondProvider).getConfig().identifier;
                return new EventDispatcher(context, identifier);
            case 1:
                // Here firstProvider supplies its value through get() instead of being cast to
                // ContextProvider.
                ComponentSource componentSource = (ComponentSource) this.firstProvider.get();
                ConfigSnapshot config = ((ConfigProvider) this.secondProvider).getConfig();
                return new ConfiguredComponent(componentSource, config);
            case 2:
                Context context2 = ((ContextProvider) this.firstProvider).getContext();
                String identifier2 = ((ConfigProvider) this.secondProvider).getConfig().identifier;
                return new EventDispatcher(context2, identifier2);
            case 3:
                zzbl zzblVar = (zzbl) this.firstProvider.get();
                TimeKeeper timeKeeper = (TimeKeeper) this.secondProvider.get();
                TaskScheduler taskScheduler = SchedulerHolder.scheduler;
                // The shared scheduler passes through hjb.N before it is handed to UtilityTask.
                hjb.N(taskScheduler);
                return new UtilityTask(zzblVar, timeKeeper, taskScheduler);
            case 4:
                InitializerSource initializerSource = (InitializerSource) this.firstProvider.get();
                MobileAdsInitializer mobileAdsInitializer = (MobileAdsInitializer) this.secondProvider.get();
                return new InitializerTask(initializerSource, mobileAdsInitializer);
            case 5:
                Context context5 = ((ContextProvider) this.firstProvider).getContext();
                ContextHelper contextHelper = (ContextHelper) this.secondProvider.get();
                return new ContextTask(context5, contextHelper);
            case 6:
                Context context6 = ((ContextProvider) this.firstProvider).getContext();
                EventSink eventSink = (EventSink) this.secondProvider.get();
                return new EventTask(context6, eventSink);
            case 7:
                TimedOperation timedOperation = (TimedOperation) this.firstProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.secondProvider.get();
                ConfigFlag configFlag = ConfigFlags.primaryTimeout;
                // The flag value is read as an Integer and widened to long, e.g. a stored 5000
                // becomes 5000L for the TimeoutTask.
                long intValue = ((Integer) zzbd.zzc().a(configFlag)).intValue();
                return new TimeoutTask(timedOperation, intValue, scheduledExecutorService);
            case 8:
                TimedOperation timedOperation2 = (TimedOperation) this.firstProvider.get();
                ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) this.secondProvider.get();
                // Same as kind 7, but reads ConfigFlags.secondaryTimeout.
                ConfigFlag configFlag2 = ConfigFlags.secondaryTimeout;
                long intValue2 = ((Integer) zzbd.zzc().a(configFlag2)).intValue();
                return new TimeoutTask(timedOperation2, intValue2, scheduledExecutorService2);
            case 9:
                EventSink eventSink2 = (EventSink) this.firstProvider.get();
                TaskScheduler taskScheduler2 = SchedulerHolder.scheduler;
                hjb.N(taskScheduler2);
                Context context9 = ((ContextProvider) this.secondProvider).getContext();
                // The SchedulerTask gets sub-kind 2, with the scheduler passed through hjb.N as in
                // kind 3.
                return new SchedulerTask(eventSink2, taskScheduler2, context9, (byte) 2);
            case 10:
                ScheduledExecutorService scheduledExecutorService3 = (ScheduledExecutorService) this.firstProvider.get();
                ((ContextProvider) this.secondProvider).getContext();
                return new ExecutorTask(scheduledExecutorService3, (byte) 6);
            case 11:
                Context context11 = ((ContextProvider) this.firstProvider).getContext();
                // SignalProvider's get() is typed, so its result needs no cast.
                SignalSource signalSource = ((SignalProvider) this.secondProvider).get();
                return new SignalTask(context11, signalSource);
            // Covers kind 12 and any other unmatched type, building a ResultTask.
            default:
                Context context12 = ((ContextProvider) this.firstProvider).getContext();
                ResultSource resultSource = (ResultSource) this.secondProvider.get();
                return new ResultTask(context12, resultSource);
        }
    }
}
