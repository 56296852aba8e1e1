/*
 * Stores the init context and a true flag in static fields of com.onesignal.y, then calls its E
 * method, and reports STARTUP as its phase.
 */
package unnamed;

public final class OneSignalStartupHandler implements InitHandler {
    @Override
    public final void handleInit(InitContext initContext) {
        com.onesignal.y.P = initContext;
        com.onesignal.y.L = true;
        com.onesignal.y.E();
    }

    @Override
    public final InitPhase getType() {
        return InitPhase.STARTUP;
    }
}
