/*
 * Turns ad lifecycle callbacks into timing and count data in a shared AdStats record. Load, click,
 * impression and leave events are stamped with SystemClock.elapsedRealtime. When such an event
 * changes reported state, the record is passed to its AdTracker through report. A loadTime of -1
 * means no load has been seen, and most handlers ignore events until onAdLoaded sets it. Nested
 * locks are always taken in the order stats, tracker, counters; keep that order in any new handler
 * so two threads cannot deadlock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzbzu;

import java.util.LinkedList;

public final class AdTrackingListener implements AdLifecycleListener, com.google.android.gms.ads.internal.client.zza, AdStateListener, AdAppListener, AdRewardListener, AdInteractionListener {
    public final TimeSource clock;
    public final AdStats stats;

    public AdTrackingListener(TimeSource clock, AdStats stats) {
        this.clock = clock;
        this.stats = stats;
    }

    @Override
    public final void onRewarded(AdReward reward, String adUnitId, String responseId) {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zzo() {
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
    }

    @Override // com.google.android.gms.ads.internal.client.zza
    public final void onAdClicked() {
        // Each click after a load opens a ClickRecord with only startTime set, and
        // onAdLeftApplication later closes the newest one. The click is counted both in the stats
        // and in the tracker's counters.
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            if (adStats.loadTime != -1L) {
                ClickRecord currentClickRecord = new ClickRecord(adStats);
                currentClickRecord.startTime = SystemClock.elapsedRealtime();
                adStats.clickRecords.add(currentClickRecord);
                adStats.clickCount += 1L;
                AdTracker tracker = adStats.tracker;
                synchronized (tracker.lock) {
                    AdCounters counters = tracker.counters;
                    synchronized (counters.lock) {
                        counters.clickCount++;
                    }
                }
                tracker.report(adStats);
            }
        }
    }

    @Override
    public final void onAdLoaded(ProviderPair providerPair) {
        // elapsedRealtime counts milliseconds since boot and is never -1, so the check below
        // passes and every load is reported. A second load overwrites the earlier loadTime.
        long currentTime = SystemClock.elapsedRealtime();
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            adStats.loadTime = currentTime;
            if (currentTime != -1L) {
                adStats.tracker.report(adStats);
            }
        }
    }

    @Override
    public final void zzf() {
    }

    @Override
    public final void onAdImpression() {
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            // Only the first impression after a load is timestamped and reported; later
            // impressions leave firstImpressionTime unchanged.
            if (adStats.loadTime != -1L && adStats.firstImpressionTime == -1L) {
                adStats.firstImpressionTime = SystemClock.elapsedRealtime();
                adStats.tracker.report(adStats);
            }
            // The impression counter goes up on every call, even before any load.
            AdTracker tracker = adStats.tracker;
            synchronized (tracker.lock) {
                AdCounters counters = tracker.counters;
                synchronized (counters.lock) {
                    counters.impressionCount++;
                }
            }
        }
    }

    @Override
    public final void zzg() {
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            // Stamps lastCompleteTime only after a load and does not report it; repeated calls
            // keep the latest time.
            if (adStats.loadTime != -1L) {
                adStats.lastCompleteTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onAdFailedToOpen(AdError adError) {
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            // This callback and onAdFailedToShow both just call flush on the tracker's counters
            // while holding the stats and tracker locks.
            AdTracker tracker = adStats.tracker;
            synchronized (tracker.lock) {
                tracker.counters.flush();
            }
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            AdTracker tracker = adStats.tracker;
            synchronized (tracker.lock) {
                tracker.counters.flush();
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdStats adStats = this.stats;
        synchronized (adStats.lock) {
            if (adStats.loadTime != -1L) {
                LinkedList clickRecords = adStats.clickRecords;
                // Only the newest click is closed, and only once. With no clicks, or with endTime
                // already set, nothing is reported. Example: a click at 1000 ms followed by
                // leaving at 1500 ms gives startTime 1000 and endTime 1500.
                if (!clickRecords.isEmpty()) {
                    ClickRecord lastClickRecord = (ClickRecord) clickRecords.getLast();
                    if (lastClickRecord.endTime == -1L) {
                        lastClickRecord.endTime = SystemClock.elapsedRealtime();
                        adStats.tracker.report(adStats);
                    }
                }
            }
        }
    }

    @Override
    public final void onVideoCompleted(zzbzu videoPlayer) {
    }

    @Override
    public final void onVideoMuted(boolean isMuted) {
    }

    @Override
    public final void onVideoPlaying(boolean isPlaying) {
    }
}
