/*
 * Implements ResultListener with empty bodies, so failures and results are both ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbzu;

public final class NoOpResultListener implements ResultListener {
    @Override
    public final void onFailure(ProviderPair providerPair) {
    }

    @Override
    public final void onResult(zzbzu result) {
    }
}
