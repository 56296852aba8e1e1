package com.talralin.ads.mediation.common;

public final class Constants {
    private Constants() {
    }

    /** Back-off steps, in milliseconds, for reloading a banner after network errors in a row. */
    public static final long[] NETWORK_INTERVAL = {10 * 1000L, 30 * 1000L, 60 * 1000L, 120 * 1000L};
}
