package unnamed;

/**
 * Gives the response of a mediation adapter; a failed call to the adapter is an
 * AdapterCallException.
 */
public interface AdResponseSource {
    com.google.android.gms.ads.internal.client.zzed getAdResponse() throws AdapterCallException;
}
