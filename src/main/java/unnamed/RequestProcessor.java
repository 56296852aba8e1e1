package unnamed;

/**
 * Handles a request that came in over a binder; the result completes with the answer.
 */
public interface RequestProcessor {
    FutureResult handleRequest(com.google.android.gms.internal.ads.zzbzu request);
}
