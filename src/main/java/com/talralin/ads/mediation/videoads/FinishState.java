package com.talralin.ads.mediation.videoads;

/**
 * How the last full screen video ended.
 */
public enum FinishState {
    COMPLETED,
    SKIPPED,
    ERROR
}
