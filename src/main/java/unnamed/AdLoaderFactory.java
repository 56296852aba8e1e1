/*
 * Builds an AdPreloader for an ad request and gives each one its own timeout settings. The
 * constructor stores the shared dependencies and makes one ClientApi, which every loader from this
 * factory shares. Both create methods read the request's format, map its enum ordinal to a byte
 * tag for the loader (ordinal 1 gives 1, 2 gives 2, 5 gives 0), and return null for an unknown
 * format or any other ordinal. The second create method also takes an ad unit id and the
 * ad-signals source.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory {
  public final Context context;
  public final AdRequestQueue requestQueue;
  public final VersionInfoParcel versionInfo;
  public final ClientApi clientApi;
  public final ScheduledExecutorService executor;
    public final AdSignalsSource adSignalsProvider;
  public final SignalsProvider signalsProvider;
  public final AdConfig adConfig;
    
    public AdLoaderFactory(Context context, VersionInfoParcel versionInfoParcel, ScheduledExecutorService executor, AdRequestQueue requestQueue, SignalsProvider signalsProvider, AdConfig adConfig, AdSignalsSource adSignalsProvider) {

        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.executor = executor;
        this.requestQueue = requestQueue;
        // Made once per factory, so every loader created here shares this same ClientApi instance.
        this.clientApi = new ClientApi();
        this.adConfig = adConfig;
        this.signalsProvider = signalsProvider;
        this.adSignalsProvider = adSignalsProvider;
    }
      public final AdPreloader createAdLoader(zzft request, zzce adListener) {
      // An unrecognized request.zzb maps to a null AdFormat, and the method then returns null
      // without building anything.
      AdFormat adFormat = AdFormat.getAdFormat(request.zzb);
      if (adFormat == null) {
         return null;
      }
      AdPreloader rtbAdLoader;
      // Ordinal follows the declaration order of the AdFormat constants, so reordering that enum
      // would change which requests get a loader and with which tag.
      switch (adFormat.ordinal()) {
         case 1:
            rtbAdLoader = new AdPreloader(this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, adListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, (byte)1);
            break;
         case 2:
            rtbAdLoader = new AdPreloader(this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, adListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, (byte)2);
            break;
         case 5:
            rtbAdLoader = new AdPreloader(this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, adListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, (byte)0);
            break;
         default:
            rtbAdLoader = null;
      }

      return rtbAdLoader;
   }
      /**
       * Uses the same ordinal-to-tag mapping as createAdLoader, but also passes the ad unit id and
       * adSignalsProvider and takes a zzch listener instead of zzce.
       */
      public final AdPreloader createAdLoaderWithAdUnit(String adUnitId, zzft request, zzch scarAdListener) {
      AdFormat adFormat = AdFormat.getAdFormat(request.zzb);
      if (adFormat == null) {
         return null;
      }
      AdPreloader rtbAdLoader;
      switch (adFormat.ordinal()) {
         case 1:
            rtbAdLoader = new AdPreloader(adUnitId, this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, scarAdListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, this.adSignalsProvider, (byte)1);
            break;
         case 2:
            rtbAdLoader = new AdPreloader(adUnitId, this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, scarAdListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, this.adSignalsProvider, (byte)2);
            break;
         case 5:
            rtbAdLoader = new AdPreloader(adUnitId, this.clientApi, this.context, this.versionInfo.clientJarVersion, this.signalsProvider, request, scarAdListener, this.executor, this.requestQueue, this.createLoaderTimeouts(), this.adConfig, this.adSignalsProvider, (byte)0);
            break;
         default:
            rtbAdLoader = null;
      }

      return rtbAdLoader;
   }

  /**
   * Reads both values from the zzbd.zzc() flag store on every call, so a loader built after a flag
   * change gets the new values. Each loader gets a fresh LoaderTimeouts that also holds this
   * factory's AdConfig.
   */
  public final LoaderTimeouts createLoaderTimeouts() {
      ConfigFlag primaryFlag = AdFlags.PRELOAD_PRIMARY_VALUE;
      // The flag value is cast to Long and unboxed into a primitive long.
      long timeoutMs = (Long)zzbd.zzc().get(primaryFlag);
      ConfigFlag secondaryFlag = AdFlags.PRELOAD_SECONDARY_VALUE;
      long productUrl = (Long)zzbd.zzc().get(secondaryFlag);
      AdConfig noBidUrl = this.adConfig;
      return new LoaderTimeouts(timeoutMs, productUrl, noBidUrl);
   }
    
}
