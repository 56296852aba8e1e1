/*
 * Supplies shared app services: a Context from zzaZ, a dispatcher, a network client, a clock and
 * preferences.
 */
package unnamed;

import android.content.Context;

public interface AppComponents {
    Context zzaZ();

    Dispatcher getDispatcher();

    NetworkClient getNetworkClient();

    TimeSource getClock();

    Preferences getPreferences();
}
