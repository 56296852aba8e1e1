/*
 * Groups a session's name, config and scheduled executor with two SessionCallback objects bound to
 * this holder and tagged 0 and 1; listener stays null until something assigns it.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

public final class SessionHolder {
    public final SessionCallback firstListener;
    public final SessionCallback secondListener;
    public SessionListener listener;
    public final String name;
    public final SessionConfig config;
    public final ListeningScheduledExecutorService client;

    public SessionHolder(String name, SessionConfig config, ListeningScheduledExecutorService client) {
        // The callbacks receive this before name, config and client are assigned, so they must not
        // read those fields during construction.
        this.firstListener = new SessionCallback(this, (byte) 0);
        this.secondListener = new SessionCallback(this, (byte) 1);
        this.name = name;
        this.config = config;
        this.client = client;
    }
}
