/*
 * A single runnable whose byte kind picks one of many unrelated jobs in run(), each casting the
 * stored target and argument to the types its branch expects. Callers pair a kind with matching
 * objects through the three-argument constructor, while the two-argument constructor fixes kind 28
 * for a crash reporter and a throwable. Kind 27 hands off to applyMessage, which updates a user id
 * kept in a metadata store and then queues work on that store's background worker. Branches that
 * change shared objects mostly do so under the monitor of the object they change.
 */
package unnamed;

import emotion.onekm.utils.SharedPreferenceManager;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.ProgressBar;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.mediation.controller.AdController;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.internal.InternalCallback;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Unit;

/**
 * TaskRunnable2's kinds that copy library internals (AWS sign-in, Firebase A/B experiments and
 * performance, AppLovin, Crashlytics' user id, non-fatal events and controller, WorkManager,
 * lifecycle hosts, bidding and an SDK's event retry queue) and that nothing in the app constructs,
 * with the constructor and method that only those kinds use.
 * The file stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class TaskRunnable2LibraryCopies implements Runnable {
   /**
    * Selects the branch in run(); a value with no case of its own goes to the default branch,
    * which expects ThreadSettings and a Runnable.
    */
   public final byte kind;
   /**
    * target and argument are cast without checks to the types of the chosen branch, so a
    * mismatched pair fails with ClassCastException only when run() executes.
    */
   public final Object target;
   public final Object argument;

   /**
    * Always yields kind 28, which records the throwable as a non-fatal event through the
    * reporter's controller when run.
    */
   public TaskRunnable2LibraryCopies(CrashReporter target, Throwable arg) {
	   this.kind = (byte) 28;
	   Map map = Collections.EMPTY_MAP;
      this.target = target;
      this.argument = arg;
   }

   /**
    * Used by kind 27. The argument is cut by TextLimiter.limit to 1024 and compared with the
    * stored user id. When they are equal nothing happens; otherwise the reference is set with its
    * mark true, and a DispatchRunnable of kind 14 for the metadata store is submitted to its
    * background worker.
    */
   private final void applyMessage() {
		CrashReporter receiver = (CrashReporter) this.target;
		String arg = (String) this.argument;
		MetadataStore binding = receiver.controller.metadata;
		String text = TextLimiter.limit(1024, arg);
		// Comparison and update happen under the reference's own monitor, so two concurrent
		// callers cannot both see the old value; the submit runs after the monitor is left. A null
		// text equals only a null reference.
		synchronized ((AtomicMarkableReference) binding.userIdRef) {
			String reference = (String) ((AtomicMarkableReference) binding.userIdRef).getReference();
			if (text == null ? reference == null : text.equals(reference)) {
				return;
			}
			((AtomicMarkableReference) binding.userIdRef).set(text, true);
		}
		((BackgroundWorker) ((WorkerHolder) binding.workerHolder).worker).submit(new DispatchRunnable(binding, (byte) 14));
    }
   /**
    * Kind comes last; the target and argument must match the types that kind's branch casts to.
    */
   public TaskRunnable2LibraryCopies(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0 -> {
            AWSMobileClient client = (AWSMobileClient)this.target;
            AWSMobileClient.a(client, (InternalCallback)this.argument);
         }
         case 1 -> {
            AWSMobileClient client = (AWSMobileClient)this.target;
            AWSMobileClient.b(client, (Callback)this.argument);
         }
         case 2 -> {
            ExperimentUpdater updater = (ExperimentUpdater)this.target;
            ExperimentPayload payload = (ExperimentPayload)this.argument;
            // getClass() throws NullPointerException for a null updater before any experiment work
            // starts.
            updater.getClass();

            try {
               Logging.debug("Updating active experiment: " + payload.toString());
               ExperimentRegistry registry = updater.registry;
               ExperimentInfo info = new ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getStartTimeMillis()), payload.getTriggerTimeout(), payload.getTimeToLive());
               // Registry availability and the payload's map are checked before replaceAll; an
               // ExperimentException from these or from replaceAll is logged under FIAM.Headless
               // and not rethrown.
               registry.checkAvailable();
               ExperimentInfo.validate(info.toMap());
               ArrayList experiments = new ArrayList();
               HashMap values = info.toMap();
               // triggerEvent is dropped before fromMap, so the stored experiment carries no
               // trigger event, and replaceAll receives a one-element list holding only this
               // payload's experiment.
               values.remove("triggerEvent");
               experiments.add(ExperimentInfo.fromMap(values));
               registry.replaceAll(experiments);
            } catch (ExperimentException e) {
               Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
            }
         }
         case 3 -> {
            AdController controller = (AdController)this.target;
            AdController.b(controller, (CustomEvent)this.argument);
         }
         case 4 -> {
            SparseStateOwner owner = (SparseStateOwner)this.target;
            LongSparseArray array = (LongSparseArray)this.argument;
            SparseStateHelper.restore(owner, array);
         }
         case 5 -> {
            CompletionTracker tracker = (CompletionTracker)this.target;
            Runnable task = (Runnable)this.argument;

            // The finally block calls onFinished whether or not the task throws; an exception
            // still propagates after it.
            try {
               task.run();
            } finally {
               tracker.onFinished();
            }
         }
         case 6 -> {
            Integer code = (Integer)this.target;
            List items = (List)this.argument;
            items.getClass();
            // Items are re-queued only for codes in retryCodes and not in skipCodes. They go to
            // the front of the pending list while the count is 0 to 4, and the count rises; at 5
            // the whole list is cleared and the count reset to 0, so a batch is re-added at most
            // five times in a row.
            if (!ArrayUtils2.contains(RetryQueue.skipCodes, code) && ArrayUtils2.contains(RetryQueue.retryCodes, code)) {
               if (RetryQueue.retryCount >= 5) {
                  RetryQueue.pending().clear();
                  RetryQueue.retryCount = 0;
               } else {
                  RetryQueue.pending().addAll(0, items);
                  ++RetryQueue.retryCount;
               }
            }
         }
         case 7 -> {
            AppLovinAdServiceImpl.e((AppLovinAdLoadListener)this.target, (com.applovin.impl.sdk.ad.b)this.argument);
         }
         case 8 -> {
            AppLovinAdapterAdViewListener listener = (AppLovinAdapterAdViewListener)this.target;
            AppLovinAd ad = (AppLovinAd)this.argument;
            AppLovinAdapterAdViewListener.a(listener, ad);
         }
         case 9 -> {
            AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity)this.target;
            Long delay = (Long)this.argument;
            AppLovinFullscreenActivity.c(activity, delay);
         }
         case 10 -> {
            AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity)this.target;
            com.applovin.impl.n2 presenter = (com.applovin.impl.n2)this.argument;
            AppLovinFullscreenActivity.a(activity, presenter);
         }
         case 11 -> {
            AppStartTrace trace = (AppStartTrace)this.target;
            GeneratedMessageLite.Builder builder = (MetricBuilder)this.argument;
            Timer timer = AppStartTrace.w;
            trace.b.c((MetricMessage)builder.build(), ProcessState.FOREGROUND_BACKGROUND);
         }
         case 12 -> {
            MultiTypeCallback callback = (MultiTypeCallback)this.target;
            SyncLock lock = (SyncLock)this.argument;
            // Entering and leaving the lock's monitor with an empty body makes this thread wait
            // until any current holder has left before the event is sent.
            synchronized(lock) {
            }

            PlayerHolder holder = (PlayerHolder)callback.secondary;
            int sdkLevel = Util2.sdkLevel;
            EventCollector collector = holder.player.collector;
            // Sends event 1013 with a ListenerCall of kind 16, timed at the collector's current
            // period.
            collector.sendEvent(collector.createEventTime((PeriodKey)collector.periodQueue.currentPeriod), 1013, new ListenerCall((byte) 16));
         }
         case 13 -> {
            BiddingBaseManager.a((BiddingBaseManager)this.target, (BiddingSignals)this.argument);
         }
         case 14 -> {
            BiddingBaseManager.b((BiddingBaseManager)this.target, (String)this.argument);
         }
         case 20 -> {
            String eventName = (String)this.target;
            Bundle parameters = (Bundle)this.argument;
            // Logging is skipped once ImplicitEventTask is in crashingClasses; any throwable from
            // creating the logger or logging is passed to ExceptionGuard instead of escaping
            // run().
            if (!ExceptionGuard.crashingClasses.contains(ImplicitEventTask.class)) {
               try {
                  Context context = com.facebook.v.a();
                  com.facebook.appevents.m logger = new com.facebook.appevents.m(context, (String)null);
                  logger.d(parameters, eventName);
               } catch (Throwable e) {
                  ExceptionGuard.handleThrowable(ImplicitEventTask.class, e);
               }

               return;
            }
         }
         case 21 -> {
            LifecycleOwner host = (LifecycleOwner)this.target;
            HostCallback callback = (HostCallback)this.argument;
            // An observer built from the callback and the host, with kind 0, is added to the
            // host's lifecycle.
            host.getLifecycle().a(new HostObserver(callback, host, (byte) 0));
         }
         case 22 -> {
            DeferredProvider provider = (DeferredProvider)this.target;
            OwnerRef value = (OwnerRef)this.argument;
            // The value is accepted only while delegate is still EMPTY; any later call is reported
            // through ErrorReporter3 instead.
            if (provider.delegate == DeferredProvider.EMPTY) {
               ScheduledTask pending;
               // The handler is read and cleared and the delegate set in one locked step;
               // onAvailable is then called outside the lock.
               synchronized(provider) {
                  pending = provider.handler;
                  provider.handler = null;
                  provider.delegate = value;
               }

               pending.onAvailable(value);
               return;
            }

            ErrorReporter3.report("provide() can be called only once.");
         }
         case 23 -> {
            DeferredSet set = (DeferredSet)this.target;
            OwnerRef value = (OwnerRef)this.argument;
            // Under the set's lock: before resolution the wrapper is kept in pending, and after it
            // the wrapper's current content from get() goes straight into resolved.
            synchronized(set) {
               if (set.resolved == null) {
                  set.pending.add(value);
               } else {
                  set.resolved.add(value.get());
               }
            }
         }
         case 24 -> {
            List observers = (List)this.target;
            ValueSource source = (ValueSource)this.argument;
            observers.getClass();
            Iterator iterator = observers.iterator();

            // Each observer stores source.current, read again on every pass, and is then told
            // through onValueChanged with its own key.
            while(iterator.hasNext()) {
               ValueObserver observer = (ValueObserver)iterator.next();
               Object current = source.current;
               observer.value = current;
               observer.onValueChanged(observer.key, current);
            }
         }
         case 25 -> {
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
            PendingFuture future = (PendingFuture)this.argument;
            // worker.b's monitor guards c and d: when c is true the setter gets a RetryResult,
            // otherwise it is set to follow the given future.
            synchronized(worker.b) {
               boolean cancelled = worker.c;
               ResultSetter result = worker.d;
               if (cancelled) {
                  result.getClass();
                  String tag = WorkerLog.TAG;
                  result.set(new RetryResult());
               } else {
                  result.setFuture(future);
               }

               Unit unit = Unit.a;
            }
         }
         case 26 -> {
            CrashController controller = (CrashController)this.target;
            String key = (String)this.argument;
            controller.putValue(key, Boolean.FALSE);
         }
         case 27 -> {
            this.applyMessage();
         }
         case 28 -> {
            CrashReporter reporter = (CrashReporter)this.target;
            Throwable error = (Throwable)this.argument;
            Map attributes = Collections.EMPTY_MAP;
            CrashController controller = reporter.controller;
            Thread thread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            UncaughtHandler handler = controller.uncaughtHandler;
            // Nothing is written while the uncaught handler reports that it is handling.
            if (handler != null && handler.handling.get()) {
               return;
            }

            // Millis become whole seconds by integer division, e.g. 12,345 ms gives 12 s.
            long timestampSeconds = currentTimeMillis / 1000L;
            String sessionId = controller.currentSessionId();
            // Without an open session the event is dropped with a warning.
            if (sessionId == null) {
               Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable)null);
               return;
            }

            EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, attributes);
            SessionReporter sessionReporter = controller.sessionReporter;
            String message = "Persisting non-fatal event for session " + sessionId;
            // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
               Log.v("FirebaseCrashlytics", message, (Throwable)null);
            }

            // The throwable is persisted with the current thread, type "error" and metadata built
            // from the session, the seconds and an empty attribute map.
            sessionReporter.persistEvent(error, thread, "error", metadata, false);
            return;
         }
         default -> {
            ThreadSettings settings = (ThreadSettings)this.target;
            Runnable task = (Runnable)this.argument;
            // Priority and, when present, the StrictMode thread policy are applied to the thread
            // running this branch before the task, so the task runs under them; they remain on
            // that thread afterward.
            android.os.Process.setThreadPriority(settings.priority);
            StrictMode.ThreadPolicy policy = settings.threadPolicy;
            if (policy != null) {
               StrictMode.setThreadPolicy(policy);
            }

            task.run();
         }
      }

   }
}
