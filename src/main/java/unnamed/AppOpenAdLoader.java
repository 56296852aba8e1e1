/*
 * Loads one app-open ad through the Google Mobile Ads client classes. The constructor stores the
 * context, ad unit id, request and result callback. load() then creates an ad client, stamps the
 * request with the current time, attaches a listener that wraps the callback, and sends the built
 * request. The created client is kept in ad. A RemoteException from these steps is only logged.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzbx;
import com.google.android.gms.ads.internal.client.zzek;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AppOpenAdLoader
{
    public final String adUnitId;
    public final Context context;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final zzek request;
    public zzbx ad;

    /**
     * Created once in the constructor and passed to every client that load() asks the factory to
     * create.
     */
    public final nfa callbackHolder;
    public final zzq requestFactory;

    public AppOpenAdLoader(Context context, String adUnitId, zzek request, AppOpenAd.AppOpenAdLoadCallback callback)
    {
        this.callbackHolder = new nfa();

        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.requestFactory = zzq.zza;
    }

    public final void load()
    {
        try
        {
            long now = System.currentTimeMillis();
            zzr adSize = zzr.zzd();
            zzaz clientFactory = zzbb.zzb();
            Context context = this.context;
            String adUnitId = this.adUnitId;
            // The factory may return null; then ad is null, and no listener is attached and no
            // request is sent.
            if((ad = clientFactory.zza(context, adSize, adUnitId, this.callbackHolder)) != null)
            {
                zzek request = this.request;
                // The time is taken before the client is created and written into the stored
                // request object, so each load() overwrites the previous stamp.
                request.zzp(now);
                // The listener is attached before zze receives the request built by
                // requestFactory.
                ad.zzJ(new m3a(this.callback, adUnitId));
                ad.zze(this.requestFactory.zza(context, request));
            }
        }
        catch(RemoteException e)
        {
            // The callback is not invoked on this path, so the caller hears nothing about the
            // failed load.
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }
}
