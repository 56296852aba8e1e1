/*
 * Runs one of many unrelated small jobs, chosen by the kind byte, and each job casts owner and
 * payload to the types that its kind expects. The kinds cover several jobs: applying queued
 * RecyclerView change animations, resolving a failed Google API connection, and stopping an
 * activity by reflection during AppCompat recreation. Others hand items to queues and executors,
 * schedule and run WorkManager work, shut down a gRPC channel, handle name-resolution failure and
 * call start, dismiss a OneSignal dialog, refresh in-app messages and store unique outcome rows.
 * Any kind without a case shows an alert dialog. If owner or payload has a runtime type other than
 * the one its kind expects, the cast throws ClassCastException. Kind 23 is the only kind that
 * changes a field of this object.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.store.BiddingInfo;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * TaskRunnable's kinds that copy library internals (Google API resolution, AppCompat's activity
 * recreation, RecyclerView's change animations, gRPC channels and calls, WorkManager scheduling,
 * Glide's executor, OneSignal's in-app messages, outcomes and dialog, and other SDK tasks) and that
 * nothing in the app constructs.
 * The file stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class TaskRunnableLibraryCopies implements Runnable {
    /**
     * Input for the chosen kind, cast inside run. For kind 23 it holds the task about to run, and
     * for kind 3 it is the holder that receives owner.
     */
    public Object payload;
    /**
     * The object the chosen case acts on, such as the animator, handler, queue, channel or dialog.
     * For the default case it is the dialog's message string.
     */
    public final Object owner;
    /**
     * Selects the branch in run. Values 1 to 5, 10, 12, 13, 15 to 17, 19 to 21 and 23 to 28 have
     * their own cases, and every other value falls through to the default dialog.
     */
    public final byte kind;

    public TaskRunnableLibraryCopies(byte kind, Object owner, Object payload, boolean initialClose) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte check = this.kind;
        // Counter used by two cases: kind 23 counts the tasks run in the current batch, and kind
        // 28 uses it as the row index.
        int i = 0;
        switch (check) {
            case 1: {
                // Applies each pending change animation in list order. It then empties the batch
                // and removes it from the animator's list of batches, so the batch is not
                // replayed.
                RecyclerItemAnimator animator = (RecyclerItemAnimator) this.owner;
                ArrayList changes = (ArrayList) this.payload;

                for (Object change : changes) {
                    animator.animateChangeImpl((ChangeInfo) change);
                }

                changes.clear();
                animator.mChangesList.remove(changes);
                return;
            }
            case 2: {
                ResolutionHandler handler = (ResolutionHandler) this.owner;
                // When the handler is not started the result is dropped and nothing else happens.
                if (handler.started) {
                    ResultHolder resultHolder = (ResultHolder) this.payload;
                    ConnectionResult connectionResult = resultHolder.result;
                    // A result carrying a resolution is handed to GoogleApiActivity with request
                    // code 1. The pending intent must be non-null.
                    if (connectionResult.k()) {
                        LifecycleFragment fragment = handler.mLifecycleFragment;
                        Activity activity = handler.getActivity();
                        PendingIntent pendingIntent = connectionResult.c;
                        Guard.checkNotNull(pendingIntent);
                        int clientId = resultHolder.clientId;
                        int i1 = GoogleApiActivity.b;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        // The result comes back to the lifecycle fragment, not the activity, under
                        // request code 1.
                        fragment.startActivityForResult(intent, 1);
                    } else {
                        Activity activity = handler.getActivity();
                        int errorCode = connectionResult.b;
                        AvailabilityHelper availability = AvailabilityHelper.instance;
                        // When the availability helper returns a resolution intent for the error
                        // code, its error dialog is shown through the lifecycle fragment and the
                        // handler is passed along.
                        if (availability.getErrorResolutionIntent(activity, errorCode, null) != null) {
                            availability.showErrorDialogFragment(handler.getActivity(), handler.mLifecycleFragment, connectionResult.b, handler);
                        } else if (connectionResult.b == 18) {
                            Activity dialogActivity = handler.getActivity();
                            ProgressBar progressBar = new ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge);
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                            builder.setView(progressBar);
                            builder.setMessage(ErrorStrings.getErrorString(dialogActivity, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            AvailabilityHelper.showDialogInFragment(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", handler);
                            Context appContext = handler.getActivity().getApplicationContext();
                            AvailabilityHelper.registerCallback(appContext, new DismissCallback(this, dialog));
                        } else {
                            // Any other error code without a resolution intent is reported to the
                            // handler as a connection failure for the stored client id.
                            int clientId = resultHolder.clientId;
                            // The stored failing result is cleared before the failure is reported.
                            handler.failingResult.set(null);
                            handler.onConnectionFailed(connectionResult, clientId);
                        }
                    }
                }
                return;
            }
            // Publishes owner into the holder passed as payload.
            case 3:
                ((ReferenceHolder) this.payload).value = this.owner;
                return;
            case 4: {
                Object token = this.owner;
                Object activityThread = this.payload;
                try {
                    // Stops the activity identified by token on the activity-thread object through
                    // reflection. Both variants pass false as the second argument.
                    Method stopMethod = ActivityStopper.stopWithReason;
                    // Uses the variant taking a reason string when it was found, and otherwise the
                    // two-argument one.
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        ActivityStopper.stopNoReason.invoke(activityThread, token, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Any other RuntimeException is swallowed and
                    // the method returns.
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    // Every other throwable is logged and swallowed. This includes an
                    // InvocationTargetException that wraps a failure inside the invoked method.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
                return;
            }
            case 5:
                try {
                    QueueOwner queueOwner = (QueueOwner) this.owner;
                    // If put is interrupted, the item is not queued and the thread's interrupt
                    // flag is set again, so the interruption is not lost for code further up the
                    // stack.
                    queueOwner.queue.put((QueueItem) this.payload);
                    return;
                } catch (InterruptedException e) {
                    Thread th = Thread.currentThread();
                    th.interrupt();
                    return;
                }
            case 10: {
                // Forwards the failure's code and description to the service owner's listener.
                AppUtil listener = ((ServiceOwner) this.owner).appUtil;
                FailureInfo failure = (FailureInfo) this.payload;
                listener.onFailure(failure.code, failure.description);
                return;
            }
            case 12: {
                boolean shutDown = ((ChannelImpl) ((Holder) this.owner).handler.channel).shutdownFlag.get();
                // Throws unless the channel's shutdown flag is already set.
                Validator.checkState("Channel must have been shut down", shutDown);
                return;
            }
            case 13:
                ((SubchannelHolder) this.owner).listener.onStateChange((StateInfo) this.payload);
                return;
            case 15:
                ((CallbackRegistry) ((Notifier) this.owner).delegate).register((CallbackDelegate) this.payload);
                return;
            case 16: {
                // Logs the work id at debug level before delegating, so the log entry comes before
                // any effect of scheduling.
                WorkLogger logger = WorkLogger.get();
                String tag = WorkScheduler.TAG;
                ScheduledWork work = (ScheduledWork) this.payload;
                logger.debug(tag, "Scheduling work " + work.id);
                ((WorkScheduler) this.owner).delegate.schedule(work);
                return;
            }
            case 17: {
                WorkState state = (WorkState) this.payload;
                // Takes the locks in this order: the state's lock, then the state's monitor, then
                // the queue. Code that takes the same monitors in another order could deadlock
                // against this case.
                state.lock.acquire();
                synchronized (state.monitor) {
                    synchronized ((WorkQueue) this.owner) {
                        WorkQueue queue = (WorkQueue) this.owner;
                        // The work executes only while its entry is still in the registry.
                        // Otherwise the queue is just released.
                        if (queue.registry.entries.contains(new RegistryEntry(state, TaskMarker.DEFAULT))) {
                            try {
                                // Runs the work with the queue's context and the argument 5. Any
                                // throwable is wrapped in WorkException, and the exception then
                                // leaves before queue.release() is reached.
                                state.execute(queue.context, 5);
                            } catch (Throwable e) {
                                throw new WorkException(e);
                            }
                        }
                        // When execute returns normally, or when the entry is absent, the queue is
                        // released.
                        queue.release();
                    }
                }
                return;
            }
            case 19:
                // In strict mode, any network access on this thread ends the process through
                // StrictMode's penaltyDeath. The policy stays on the thread after the task ends.
                if (((ExecutorConfig) this.owner).strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }

                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // Throwables from the task are never propagated. They are logged only when the
                    // tag is loggable at error level.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                }

                return;
            case 20: {
                // The completion handler may be null, and then no completion is signalled.
                CompletionHandler onDismissFinished = (CompletionHandler) this.payload;
                com.onesignal.h dialog = (com.onesignal.h) this.owner;
                boolean dismissed = dialog.j;
                // When the dialog's j flag is set and its q layout exists, dismissal runs through
                // an animator built between the static values v and u. The listener built with
                // kind 3 finishes the dismissal, and this case returns without calling a().
                if (dismissed) {
                    RelativeLayout layout = dialog.q;
                    if (layout != null) {
                        AnimationEndListener listener = new AnimationEndListener((byte) 3, dialog, onDismissFinished, false);
                        ChatRoomHelper.createAnimator(layout, com.onesignal.h.v, com.onesignal.h.u, listener).start();
                        return;
                    }
                }

                // Without the animation, a() is called at once and the completion handler runs
                // after it.
                dialog.a();
                if (onDismissFinished != null) {
                    onDismissFinished.onComplete();
                }

                return;
            }
            case 21: {
                // A manager already in SHUTDOWN is left untouched, so later failures for it are
                // ignored.
                ChannelState currentState = ((ChannelManager) this.owner).stateHolder.state;
                ChannelState shutdown = ChannelState.SHUTDOWN;
                if (currentState != shutdown) {
                    ChannelManager manager = (ChannelManager) this.owner;
                    // The failure is stored before the state change, the cleanup and the listener
                    // calls.
                    manager.pendingFailure = (FailureInfo) this.payload;
                    // The listeners are captured and cleared before the state change so each is
                    // notified once, after all cleanup below.
                    StateListener primary = manager.primaryListener;
                    StateListener secondary = manager.secondaryListener;
                    manager.primaryListener = null;
                    manager.secondaryListener = null;
                    manager.setState(shutdown);
                    manager.registry.release();
                    // The shutdown task is queued only when no calls are pending. drain then runs
                    // whatever the executor holds.
                    if (manager.pendingCalls.isEmpty()) {
                        manager.syncExecutor.execute(new ShutdownTask(manager, (byte) 2));
                    }

                    manager.syncExecutor.drain();
                    // Each store is closed and its field set to null. The primary store drops the
                    // resolver reference along with it.
                    PrefStore prefs = manager.prefs;
                    if (prefs != null) {
                        prefs.close();
                        manager.prefs = null;
                        manager.resolverRef = null;
                    }

                    PrefStore fallbackPrefs = manager.fallbackPrefs;
                    if (fallbackPrefs != null) {
                        fallbackPrefs.close();
                        // The failure is appended before the list is dropped along with the
                        // fallback store.
                        manager.failures.add((FailureInfo) this.payload);
                        manager.fallbackPrefs = null;
                        manager.failures = null;
                    }

                    if (primary != null) {
                        primary.onFailure((FailureInfo) this.payload);
                    }

                    if (secondary != null) {
                        secondary.onFailure((FailureInfo) this.payload);
                    }
                }

                return;
            }
            case 23:
                try {
                    // Runs the first task from payload and then keeps polling the queue. A task's
                    // throwable is passed to ExceptionReporter with an empty coroutine context and
                    // does not stop the loop.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            ExceptionReporter.report(EmptyCoroutineContext.INSTANCE, th);
                        }

                        Runnable next = ((TaskQueue) this.owner).poll();
                        // An empty queue ends this worker normally.
                        if (next == null) {
                            return;
                        }

                        // payload is reassigned here, which is why that field is not final.
                        this.payload = next;
                        // Hand the worker back to the dispatcher after a batch of tasks
                        if (++i >= 16) {
                            TaskQueue queue = (TaskQueue) this.owner;
                            // For example, after the 16th task this runnable is rescheduled and
                            // returns if tryStart succeeds. If tryStart fails, the loop goes on
                            // and i keeps growing, so tryStart is tried again after every later
                            // task.
                            if (Dispatch.tryStart(queue.executor, queue)) {
                                TaskQueue current = (TaskQueue) this.owner;
                                // Reschedules this same runnable, whose payload now holds the next
                                // task, so nothing polled is lost.
                                Dispatch.schedule(current.executor, current, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Only a throwable escaping the loop itself, from poll or dispatch, gets here.
                    // It decrements the running-worker count under the queue lock and then
                    // rethrows.
                    TaskQueue queue = (TaskQueue) this.owner;
                    synchronized (queue.lock) {
                        TaskQueue.runningWorkers.decrementAndGet(queue);
                    }
                    throw th;
                }
            case 24: {
                // Logs the channel target and the failure through java.util.logging at WARNING.
                // The two args fill {0} and {1} in the message.
                Object[] args = new Object[2];
                ResolveTask task = (ResolveTask) this.owner;
                FailureInfo failure = (FailureInfo) this.payload;
                Logger logger = ChannelImpl.LOGGER;
                Level level = Level.WARNING;
                ChannelImpl channel = task.channel;
                args[0] = channel.target;
                args[1] = failure;
                logger.log(level, "[{0}] Failed to resolve name. status={1}", args);
                StateHolder stateHolder = channel.stateHolder;
                // The resolver is reset only while the channel is IDLE.
                if (stateHolder.state.get() == ChannelImpl.IDLE) {
                    stateHolder.setResolver(null);
                }

                ResolverStatus lastStatus = channel.lastStatus;
                ResolverStatus error = ResolverStatus.ERROR;
                // The channel logger warns once on each transition into ERROR. While the status is
                // already ERROR, repeated failures are logged only by the java.util.logging call
                // above.
                if (lastStatus != error) {
                    channel.channelLogger.log(LogLevel.WARNING, "Failed to resolve name: {0}", failure);
                    channel.lastStatus = error;
                }

                NameResolverRef resolver = task.resolver;
                // A task whose resolver has since been replaced does not notify the listener.
                if (resolver == channel.resolver) {
                    ((ResolutionListener) resolver.helper.listener).onError(failure);
                }
                return;
            }
            case 25: {
                ServiceOwner call = (ServiceOwner) this.payload;
                StateHolder stateHolder = (StateHolder) this.owner;
                ChannelImpl channel = stateHolder.channel;
                // While the channel is IDLE, calls are held in an insertion-ordered set instead of
                // starting. Creating that set marks the pending-calls marker as in use, which
                // happens only when the set did not exist yet.
                if (stateHolder.state.get() == ChannelImpl.IDLE) {
                    if (channel.pending == null) {
                        channel.pending = new LinkedHashSet<>();
                        channel.inUseTracker.updateInUse(channel.pendingCallsMarker, true);
                    }
                    channel.pending.add(call);
                } else {
                    // In any other state the call starts at once.
                    call.start();
                }
                return;
            }
            case 26:
                ((StreamHandler) this.owner).handle((Frame) this.payload);
                return;
            case 27: {
                com.onesignal.n controller = (com.onesignal.n) this.owner;

                // Every message's displayed flag is reset before the new JSON is processed.
                for (Object message : controller.n) {
                    ((InAppMessage) message).displayed = false;
                }

                try {
                    // The payload array is passed to v. A JSONException from it is logged and
                    // swallowed, and the displayed flags stay reset.
                    controller.v((JSONArray) this.payload);
                    return;
                } catch (JSONException e) {
                    SignalLog.error("ERROR processing InAppMessageJson JSON Response.", e);
                    return;
                }
            }
            case 28: {
                // Raises this thread to priority 10, the Java maximum, before the database writes.
                // The priority stays in place after the case returns.
                Thread.currentThread().setPriority(10);
                OutcomeStoreHolder holder = ((com.onesignal.w) this.owner).b.o();
                OutcomeEvent event = (OutcomeEvent) this.payload;
                OutcomeStore store = (OutcomeStore) holder.store;
                // Writing under the store's lock keeps concurrent saves from interleaving rows.
                synchronized (store) {
                    SignalLog.debug("OneSignal saveUniqueOutcomeEventParams: " + event);
                    String name = event.name;
                    ArrayList list = new ArrayList<>();
                    OutcomeSource source = event.params;
                    SourceBody direct = (SourceBody) source.first;
                    SourceBody indirect = (SourceBody) source.second;
                    // Direct influences are added before indirect ones, and in-app ids before
                    // notification ids. Each id becomes one row. For example, two direct
                    // notification ids and one indirect in-app id insert three rows under the same
                    // name.
                    if (direct != null) {
                        JSONArray iamIds = (JSONArray) direct.second;
                        JSONArray notificationIds = (JSONArray) direct.first;
                        OutcomeStore.addInfluences(list, iamIds, SourceType.IAM);
                        OutcomeStore.addInfluences(list, notificationIds, SourceType.NOTIFICATION);
                    }

                    if (indirect != null) {
                        JSONArray iamIds = (JSONArray) indirect.second;
                        JSONArray notificationIds = (JSONArray) indirect.first;
                        OutcomeStore.addInfluences(list, iamIds, SourceType.IAM);
                        OutcomeStore.addInfluences(list, notificationIds, SourceType.NOTIFICATION);
                    }

                    int size = list.size();
                    // i is still 0 here; this case does not touch it before the loop.
                    while (i < size) {
                        Outcome outcome = (Outcome) list.get(i);
                        i++;
                        // Each row stores the influence id, the channel type's string form and the
                        // outcome name in the cached_unique_outcome table.
                        ContentValues values = new ContentValues();
                        values.put("channel_influence_id", outcome.id);
                        values.put("channel_type", outcome.channelType.toString());
                        values.put("name", name);
                        ((Database) store.database).insert("cached_unique_outcome", values);
                    }
                }
                return;
            }
            default:
                // Shows nothing when there is no current activity. The payload becomes the title
                // and owner the message.
                if (com.onesignal.y.f() != null) {
                    new AlertDialog.Builder(com.onesignal.y.f()).setTitle(((DialogMessage) this.payload).toString())
                            .setMessage((String) this.owner).show();
                }

                return;
        }
    }

    /**
     * The argument order differs from the four-argument constructor: payload comes first and kind
     * last.
     */
    public TaskRunnableLibraryCopies(Object payload, Object owner, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
