/*
 * Holds, in final fields, the providers for app, device, network, screen, host and client state,
 * plus settings read once from ConfigFlags at construction. The first and last times, the enabled
 * flag and the timeout are primitives copied at that moment, so later changes in ConfigFlags are
 * not seen here. createdAtMillis records the wall-clock time at which this snapshot was built.
 */
package unnamed;

public final class SessionSnapshot {
    public final Session appState;
    public final DeviceInfo deviceState;
    public final MetadataProvider networkState;
    public final ScreenInfo screenState;
    public final HostInfo hostInfo;
    public final long firstTime;
    public final ClientInfo clientInfo;
    public final long lastTime;
    public final long createdAtMillis;
    public final boolean enabled;
    public final long timeoutMillis;

    public SessionSnapshot(Session appState, DeviceInfo deviceStateProvider, MetadataProvider networkStateProvider, ScreenInfo screenStateProvider, HostInfo hostInfoProvider, ClientInfo clientInfoProvider, ConfigFlags moduleSettings) {
        this.appState = appState;
        this.deviceState = deviceStateProvider;
        this.networkState = networkStateProvider;
        this.screenState = screenStateProvider;
        this.hostInfo = hostInfoProvider;
        this.firstTime = moduleSettings.getFirstTime();
        this.clientInfo = clientInfoProvider;
        this.lastTime = moduleSettings.getLastTime();
        this.createdAtMillis = System.currentTimeMillis();
        this.enabled = moduleSettings.isEnabled();
        this.timeoutMillis = moduleSettings.getTimeoutMillis();
    }
}
