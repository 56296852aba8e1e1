/*
 * Builds the shared ads component on the first initialize call and returns that same object on
 * every later call, all under the class lock. The first call records the start time, sets up
 * flags, optionally bumps a stored init counter, builds version info, registers the listener and
 * creates the component from a copy of the init parameters. It then starts a sequence of services,
 * several of them gated by flags: a task monitor, a package-allowlisted or flag-enabled watcher,
 * an offline signals store and a deferred background init. Only after all of these steps succeed
 * is the component stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.client.zzfc;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbz;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Executor;

public abstract class MobileAdsInitializer {
    /**
     * Written by initialize once the whole setup has run; any later initialize call returns it
     * unchanged.
     */
    public static close sInstance;

    /**
     * Later calls ignore context, listener and n; n becomes the second VersionInfoParcel field
     * unless a lite SDK version replaces it.
     */
    public static close initialize(final Context context, final ClientListener listener, final int n) {
        synchronized (MobileAdsInitializer.class) {
            if (MobileAdsInitializer.sInstance == null) {
                ((WallClock) zzt.zzk()).getClass();
                // Taken before any setup so startTimeMillis covers the whole initialization.
                final long currentTimeMillis = System.currentTimeMillis();
                AdsFlags.initialize(context);
                if ((Boolean) InitFlags.trackInitWithoutWrite.get()) {
                    final SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                    if (sharedPreferences != null) {
                        // Adds one to the stored count and writes it back with commit(), which
                        // writes synchronously; a stored 2 becomes 3.
                        final int count = PrefsUtil.readInt(context, "init_without_write") + 1;
                        sharedPreferences.edit().putInt("init_without_write", count).commit();
                    }
                }
                final AdsClient wrap = AdsClient.wrap(context);
                zzt.zzc();
                final boolean zzJ = zzs.zzJ((Context) wrap.appContext);
                VersionInfoParcel versionInfoParcel = new VersionInfoParcel(254715000, n, true, zzJ);
                if ((Boolean) LiteSdkFlags.useLiteSdkVersion.get()) {
                    final zzcy liteService = (zzcy) wrap.liteService;
                    zzfc liteSdkVersion = null;
                    if (liteService != null) {
                        try {
                            liteSdkVersion = liteService.getLiteSdkVersion();
                        }
                        catch (RemoteException ex) {
                            // keep the version passed in
                        }
                    }
                    // Only a non-null lite version replaces the second field; a null service, a
                    // null reply or a RemoteException all keep the parcel built from n.
                    if (liteSdkVersion != null) {
                        versionInfoParcel = new VersionInfoParcel(254715000, liteSdkVersion.zza(), true, zzJ);
                    }
                }
                wrap.register(listener);
                final InitParams params = new InitParams();
                params.versionInfo = versionInfoParcel;
                // Only a weak reference to the caller's context is kept, so this field alone does
                // not keep that context alive.
                params.contextRef = new WeakReference<>(context);
                Context applicationContext;
                // Falls back to the passed context itself when getApplicationContext returns null.
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                }
                else {
                    applicationContext = context;
                }
                params.appContext = applicationContext;
                params.startTimeMillis = currentTimeMillis;
                // The component receives a separate InitParams holding the same four field values,
                // so later assignments to params do not reach it.
                final InitParams paramsCopy = new InitParams();
                paramsCopy.versionInfo = params.versionInfo;
                paramsCopy.appContext = params.appContext;
                paramsCopy.contextRef = params.contextRef;
                paramsCopy.startTimeMillis = params.startTimeMillis;
                final close component = new close(paramsCopy, new ModeHelper((byte) 28));
                final Flag taskSchedulerFlag = AdsFlags.taskSchedulerInit;
                if ((Boolean) zzbd.zzc().get(taskSchedulerFlag)) {
                    final TaskMonitor taskMonitor = zzt.zze();
                    final TaskScheduler scheduler = AdsExecutors.background;
                    TextLinks.checkNotNull(scheduler);
                    taskMonitor.configure(scheduler, (AdsEventSink) component.eventSinkProvider.zzb(), context);
                    // Start the monitor once, if it is enabled and configured
                    final TaskMonitor monitor = zzt.zze();
                    // compareAndSet is tested last, so the started flag flips only when the
                    // monitor is enabled and both timings are non-negative; any other caller that
                    // reaches this check afterwards sees true and skips it.
                    if (monitor.enabled.get() && monitor.startDelay >= 0L && monitor.period >= 0L && monitor.started.compareAndSet(false, true)) {
                        final ListeningExecutor executor = monitor.executor;
                        if (executor != null) {
                            final DispatchRunnable runnable = new DispatchRunnable(monitor, (byte) 10);
                            ((TaskScheduler) executor).submit(runnable);
                        }
                    }
                }
                ((StartupTask) component.startupTaskProvider.zzb()).start();
                ((VersionInitializer) component.versionInitializerProvider.zzb()).init(context, versionInfoParcel);
                // Later setup steps receive the same versionInfoParcel and the same event sink as
                // the steps before them.
                zzt.zzh().initialize(context, versionInfoParcel, (AdsEventSink) component.eventSinkProvider.zzb());
                zzt.zzj().init(context);
                zzt.zzc().zzc(context);
                zzt.zzc().zzd(context);
                zzd.zza(context);
                zzt.zzg().init(context);
                zzt.zzA().zza(context);
                final Flag allowlistEnabledFlag = AdsFlags.packageAllowlistEnabled;
                // With the allowlist flag on, watcherEnabled is never consulted, and the watcher
                // attaches only when the package name equals an entry exactly; split does not
                // trim, so with a list of "a.b, c.d" the package "c.d" does not match.
                if ((Boolean) zzbd.zzc().get(allowlistEnabledFlag)) {
                    final Flag allowlistFlag = AdsFlags.packageAllowlist;
                    final String s = (String) zzbd.zzc().get(allowlistFlag);
                    if (!s.isEmpty()) {
                        final String packageName = context.getPackageName();
                        if (Arrays.asList(s.split(",")).contains(packageName)) {
                            ((Watcher) component.watcherProvider.zzb()).attach(zzt.zzg());
                        }
                    }
                }
                else {
                    final Flag watcherFlag = AdsFlags.watcherEnabled;
                    if ((Boolean) zzbd.zzc().get(watcherFlag)) {
                        ((Watcher) component.watcherProvider.zzb()).attach(zzt.zzg());
                    }
                }
                ((zzbz) component.utilProvider.zzb()).zza();
                AppStateMonitor.register(context);
                final Flag offlineSignalsFlag = AdsFlags.offlineSignalsEnabled;
                if ((Boolean) zzbd.zzc().get(offlineSignalsFlag)) {
                    final Flag offlineSignalsSkipFlag = AdsFlags.offlineSignalsSkipped;
                    // Offline signals start only when enabled and not marked as skipped.
                    if (!(Boolean) zzbd.zzc().get(offlineSignalsSkipFlag)) {
                        PrefStore store;
                        final OfflineSignals signals = new OfflineSignals(context, versionInfoParcel, new SignalSource(new DiffOutput(context, (byte) 11)),
                                store = new PrefStore(new SignalsDbHelper(context), (ListeningExecutor) component.executorProvider.zzb(), (byte) 15));
                        final boolean zzx = zzt.zzh().getSettings().zzx();
                        // Any exception from starting the signals store is logged and swallowed,
                        // so initialization still finishes and stores the component.
                        try {
                            store.perform(new TaggedWrapper(signals, zzx, (byte) 19));
                        }
                        catch (Exception ex2) {
                            zzo.zzf("Error in offline signals database startup: ".concat(String.valueOf(ex2.getMessage())));
                        }
                    }
                }
                final Flag deferredInitFlag = AdsFlags.deferredInitEnabled;
                // The deferred step is handed to the background scheduler with the component and
                // its application context; initialize does not wait for it to run.
                if ((Boolean) zzbd.zzc().get(deferredInitFlag)) {
                    final Context appContext = component.params.appContext;
                    TextLinks.checkNotNull(appContext);
                    final TaskScheduler backgroundScheduler = AdsExecutors.background;
                    TextLinks.checkNotNull(backgroundScheduler);
                    final DeferredInit deferredInit = new DeferredInit();
                    deferredInit.component = component;
                    deferredInit.context = appContext;
                    backgroundScheduler.execute(new TaggedRunnable(deferredInit, (byte) 7));
                }
                // An exception that escapes before this line leaves sInstance null, so the next
                // call repeats the whole setup, including the counter increment.
                MobileAdsInitializer.sInstance = component;
                return component;
            }
            return MobileAdsInitializer.sInstance;
        }
    }

    public abstract Executor getExecutor();

    public abstract ComponentGraph getGraph();
}
