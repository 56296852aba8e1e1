package com.talralin.ads.mediation.common;

public final class DataKeys {
    private DataKeys() {
    }

    /** A preference key kept apart for each ad slot. */
    public static String getKeyWithSlot(String key, String slotId) {
        return key + "_" + slotId;
    }
}
