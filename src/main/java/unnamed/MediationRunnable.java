/*
 * Runnable that copies its handler, container, ad and activity into locals and passes them, in
 * that order, to one of two static methods on com.applovin.impl.mediation.h. Mode 0 calls g, and
 * any other value calls a.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class MediationRunnable implements Runnable {
    /**
     * Only 0 is tested; every other value takes the default branch.
     */
    public final byte mode;
    public final com.applovin.impl.mediation.h handler;
    public final ViewGroup container;
    public final Interceptor2 ad;
    public final Activity activity;

    public MediationRunnable(com.applovin.impl.mediation.h handler, ViewGroup container, Interceptor2 ad, Activity activity, byte mode) {
        this.mode = mode;
        this.handler = handler;
        this.container = container;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte mode = this.mode;

        Activity activity = this.activity;
        Interceptor2 ad = this.ad;
        ViewGroup container = this.container;
        com.applovin.impl.mediation.h handler = this.handler;

        switch (mode) {
            case 0:
                com.applovin.impl.mediation.h.g(handler, container, ad, activity);
                break;
            default:
                com.applovin.impl.mediation.h.a(handler, container, ad, activity);
                break;
        }
    }
}
