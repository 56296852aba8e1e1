/*
 * Supplies a new com.google.android.gms.ads.internal.zza, built from a fresh InternalAdsConfig and
 * InternalAdsTracker, on every get call, with nothing cached between calls.
 */
package unnamed;

public final class AdsInternalSupplier implements ValueSupplier {
    public final ModeHelper factory;

    public AdsInternalSupplier(ModeHelper modeHelper) {
        this.factory = modeHelper;
    }

    public static com.google.android.gms.ads.internal.zza createInternal() {
        return new com.google.android.gms.ads.internal.zza(new InternalAdsConfig(), new InternalAdsTracker());
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return createInternal();
    }
}
