/*
 * Supplier that creates a worker object from a context, version info and a CuiPingTask; the
 * constructor overload chooses how. The overload taking the data provider second sets mode 0,
 * which builds a PingWorker directly with the shared SchedulerHolder.scheduler. The overload
 * taking the version provider second sets mode 1, which delegates to WorkerBuilder.build.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ViewFactory implements ValueSupplier {

    public final byte mode;
    public final ContextProvider contextProvider;
    public final Container dataProvider;
    public final VersionInfoProvider versionProvider;

    public ViewFactory(final ContextProvider contextProvider, final Container dataProvider, final VersionInfoProvider versionProvider) {
        this.mode = 0;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.versionProvider = versionProvider;
    }

    public ViewFactory(final ContextProvider contextProvider, final VersionInfoProvider versionProvider, final Container dataProvider) {
        this.mode = 1;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            default: {
                // In both modes the data provider's value must be a CuiPingTask, or the cast
                // throws.
                return new WorkerBuilder().build(this.contextProvider.getContext(), this.versionProvider.getVersionInfo(), (CuiPingTask)this.dataProvider.provide());
            }
            case 0: {
                final Context a = this.contextProvider.getContext();
                // Mode 0 queries the providers in the order context, data, version, while mode 1's
                // argument list queries context, version, then data.
                final CuiPingTask cuiPingTask = (CuiPingTask)this.dataProvider.provide();
                final VersionInfoParcel a2 = this.versionProvider.getVersionInfo();
                // The scheduler is read from a shared static and checked with checkNotNull before
                // the PingWorker is built.
                final TaskScheduler a3 = SchedulerHolder.scheduler;
                NullChecks.checkNotNull(a3);
                return new PingWorker(a, cuiPingTask, a2, a3);
            }
        }
    }
}
