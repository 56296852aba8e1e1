/*
 * Holds records in a protobuf builder and, when run, uploads them as one protobuf POST to a URL
 * read from a flag. run first asks shouldSample, a per-process decision cached in a static field;
 * then, under sendLock, it skips an empty batch, serialises and clears the records, and sends the
 * bytes through PingSender. submitAsync hands a TaskRunnable for an event to the background
 * executor. Failures are caught in run, where error code 3 is dropped and anything else is logged.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.List;

public final class CuiPingTask implements Runnable {
   public final Context context;
   public final VersionInfoParcel versionInfo;
   public final RequestFactory requestFactory;
   public final BaseWrapper pingState = RecordListMessage.newBuilder();
   public int retryCount;
   public String url = "";
   public boolean sent = false;
   public static Boolean cachedSamplingDecision;
   public static final Object samplingLock = new Object();
   public static final Object sendLock = new Object();
   public static final Object stateLock = new Object();
   public final SignalCollector signals;
   public final List targets;

   public CuiPingTask(Context context, VersionInfoParcel versionInfo, RequestFactory requestFactory, TypedHandler handler, SignalCollector signals) {
      this.context = context;
      this.versionInfo = versionInfo;
      this.requestFactory = requestFactory;
      this.signals = signals;
      // A flag read when the task is built picks the target list: zzs.zzk() when set, otherwise
      // the shared empty list.
      if ((Boolean)zzbd.zzc().a(AdFlags.cuiUseTargetList)) {
         this.targets = zzs.zzk();
      } else {
         ListSupport support = EmptyListHolder.support;
         this.targets = EmptyList.INSTANCE;
      }

   }

   public static boolean shouldSample() {
      synchronized(samplingLock) {
         // The decision is made once per process and shared by every instance through the static
         // cache: false when the feature flag is off, otherwise a random draw below sampleRate, so
         // a rate of 0.1 samples about one process in ten.
         if (cachedSamplingDecision == null) {
            if (!(Boolean)CuiFlags.enabled.get()) {
               cachedSamplingDecision = Boolean.FALSE;
            } else {
               double sampleRate = (Double)CuiFlags.sampleRate.get();
               cachedSamplingDecision = Math.random() < sampleRate;
            }
         }

         boolean decision = cachedSamplingDecision;
         return decision;
      }
   }

   public final void submitAsync(CuiEvent event) {
      AdExecutors.background.execute(new TaskRunnable(this, event, (byte)14));
   }

   @Override
   public final void run() {
      if (shouldSample()) {
         Object lock = sendLock;
         synchronized(lock) {
            // An empty batch returns before any bytes are built or any request is sent.
            if (((RecordListMessage)this.pingState.instance).getRecordCount() == 0) {
               return;
            }
         }

         try {
            byte[] payload;
            // Serialising and clearing share one block under sendLock, so the records just copied
            // into the payload are removed before the lock is released.
            synchronized(lock) {
               BaseWrapper builder = this.pingState;
               payload = ((RecordListMessage)builder.build()).toByteArray();
               // copyOnWrite is called before clearRecords changes the builder's instance.
               builder.copyOnWrite();
               ((RecordListMessage)builder.instance).clearRecords();
            }

            String pingUrl = (String)zzbd.zzc().a(AdFlags.cuiPingUrl);
            HashMap headers = new HashMap();
            PingRequest request = new PingRequest(pingUrl, 60000, headers, payload, "application/x-protobuf");
            Context context = this.context;
            String afmaVersion = this.versionInfo.afmaVersion;
            Binder.getCallingUid();
            (new PingSender(context, afmaVersion, null, false, (byte)6)).send(request);
         } catch (Exception exception) {
            // Error code 3 is dropped without being reported.
            if (exception instanceof RequestException && ((RequestException)exception).errorCode == 3) {
               return;
            }

            // Every other failure is logged under the CuiMonitor.sendCuiPing tag; the records were
            // already cleared, so the batch is not sent again.
            zzt.zzh().e("CuiMonitor.sendCuiPing", exception);
         }
      }
   }
}
