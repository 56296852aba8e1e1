/*
 * A single runnable whose byte kind picks one job in run(), casting its one target object to the
 * type that branch expects. Most branches are UI or I/O follow-ups, such as fading a scrollbar,
 * settling a bottom sheet, replaying a pending touch or hover event, closing a socket or showing
 * an in-app message window. Kind 28 refreshes table invalidation: under the database close lock
 * and a write transaction it calls queryInvalidatedTables, which reads the flagged rows and runs
 * the tracker's refresh task, and it then passes the resulting table ids to each registered
 * observer. The default branch moves a stored pending value into its observable.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;
import emotion.onekm.utils.AlarmCenterActivity;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;

/**
 * TaskRunnable3's kinds that copy library internals (fragment hosts and managers, Firebase's event
 * store, in-app messaging display and remote config, app start tracing, autofill, sockets, edge
 * scrolling, bottom sheets, scrollbars, gRPC subchannels, OneSignal, Room's invalidation tracker)
 * and that nothing in the app constructs, with the method that only those kinds use.
 * The file stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class TaskRunnable3LibraryCopies implements Runnable {
    /**
     * Selects the branch in run(); values without a case of their own fall to the default branch,
     * which casts the target to ObservableValue.
     */
    public final byte kind;
    /**
     * The one object each branch works on, cast without checks to that branch's type, so a
     * mismatch fails with ClassCastException only when run() executes.
     */
    public final Object target;

    public TaskRunnable3LibraryCopies(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }


    /**
     * Collects the ids of tables flagged in room_table_modification_log and runs the tracker's
     * refresh task when any are flagged. Case 28 calls it inside a write transaction it has begun,
     * so the read and the refresh task run within that transaction. An empty returned set means no
     * table was flagged.
     */
    public SetBuilder queryInvalidatedTables() {
        var invalidatedTables = new SetBuilder<Integer>();

        var cursor =
            ((TableInvalidationTracker) this.target).database.query(
                new OutputPrefix("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte) 4)
            );

        try {
            // Only the first column is read, as an int; e.g. rows with ids 3 and 7 yield the set
            // {3, 7}, and a repeated id is kept once because a set is built.
            while (cursor.moveToNext()) {
                invalidatedTables.add(cursor.getInt(0));
            }

            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            // On any failure the cursor is closed with the error attached and the same error is
            // rethrown, so the close below runs only after the loop has finished normally.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(cursor, error);
            }
        }

        cursor.close();

        // The builder is copied before the emptiness check, and that copy is what the caller
        // receives.
        var invalidatedTablesSet = FocusUtils.copyOf(invalidatedTables);

        // The refresh task runs only when at least one table is flagged. A missing task is
        // reported as an error.
        if (!invalidatedTablesSet.a.isEmpty()) {
            if (((TableInvalidationTracker) this.target).refreshTask == null) {
                ErrorReporter3.report("Required value was null.");
                throw new IllegalStateException("Required value was null.");
            }

            var refreshTask = ((TableInvalidationTracker) this.target).refreshTask;

            if (refreshTask == null) {
                Checks.fail("Required value was null.");
                return null;
            }

            refreshTask.execute();
        }

        return invalidatedTablesSet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FragmentHost fragmentHost = ((FragmentHost) this.target);
                // The grace-period flag is cleared before collecting fragments, so gcFragments
                // sees the host out of its grace period.
                fragmentHost.mIsInGracePeriod = false;
                fragmentHost.gcFragments();
                return;
            }
            case 1: {
                ExecutionRunner runner = ((ExecutionRunner) this.target);
                try {
                    TraceLog.begin();
                    try {
                        TraceLog.instance.getClass();
                        TrackedStream stream = runner.stream;
                        // The pending count grows by two only while the stream is open. Any
                        // throwable, including one from the trace calls, reaches runner.onError
                        // instead of escaping run().
                        if (!stream.isClosed()) {
                            stream.pendingCount += 2L;
                            stream.commit();
                        }
                        TraceLog.instance.getClass();
                        return;
                    } catch (Throwable error) {
                        try {
                            TraceLog.instance.getClass();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                } catch (Throwable error) {
                    runner.onError(error);
                    return;
                }
            }
            case 2: {
                EventStoreResult collector =
                    (EventStoreResult) this.target;
                // Blocks on the reference queue and hands each dequeued entry to handleRef; the
                // loop has no exit, so this branch keeps its thread. An interrupt only re-sets the
                // thread's interrupt flag and the loop goes on.
                while (true) {
                    try {
                        collector.handleRef(
                            (ReferenceEntry) ((ReferenceQueue) collector.queue).remove()
                        );
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 5: {
                AutofillTarget autofillTarget = (AutofillTarget) this.target;

                // Removing this runnable's own pending posts first keeps at most one replay of it
                // queued.
                autofillTarget.removeCallbacks(this);

                MotionEvent motionEvent = autofillTarget.pendingEvent;

                if (motionEvent != null) {

                    int action = motionEvent.getActionMasked();

                    // Hover exit and up are not replayed. Other actions are sent again as a move
                    // of the matching kind with the stored offset: hover enter or hover move
                    // become ACTION_HOVER_MOVE, and down or move become ACTION_MOVE.
                    if (action != MotionEvent.ACTION_HOVER_EXIT &&
                            action != MotionEvent.ACTION_UP) {

                        autofillTarget.dispatchTouch(
                            motionEvent,
                            action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER ?
                                MotionEvent.ACTION_HOVER_MOVE :
                                MotionEvent.ACTION_MOVE,
                            autofillTarget.offset,
                            false
                        );
                    }
                }
                return;
            }
            case 6: {
                AppStartTrace trace = (AppStartTrace) this.target;

                // Records a new timer in j only while i is still null; once i is set this branch
                // does nothing.
                if (trace.i == null) {
                    trace.j = new Timer();
                    return;
                }
                return;
            }
            case 7: {
                SocketSink socketSink = (SocketSink) this.target;

                var listener = socketSink.errorListener;

                // Flushing, closing the sink and closing the socket each sit in their own try, so
                // an IOException from one step goes to the listener and the later steps still run.
                // Buffered bytes are written only when the count is above zero.
                try {
                    OutputSink sink = socketSink.sink;

                    if (sink != null) {
                        BufferSource buffer = socketSink.buffer;

                        long byteCount = buffer.byteCount;
                        if (byteCount > 0) {
                            sink.write(buffer, byteCount);
                        }
                    }
                } catch (IOException exception) {
                    listener.report(exception);
                }

                try {
                    OutputSink sink = socketSink.sink;

                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException exception) {
                    listener.report(exception);
                }

                try {
                    Socket socket = socketSink.socket;

                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException exception) {
                    listener.report(exception);
                }
                return;
            }
            case 9: {
                EdgeScroller edgeScroller = (EdgeScroller) this.target;

                ScrollableView scroller = edgeScroller.view;
                ScrollState scrollState = edgeScroller.state;

                // Runs once per animation frame while running is true and reposts itself at the
                // end; once running is false the chain stops.
                if (edgeScroller.running) {
                    // The first frame after a start request resets timing: start and last time
                    // become now, endTime -1 and velocity 0.5.
                    if (edgeScroller.startPending) {
                        edgeScroller.startPending = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = currentAnimationTimeMillis;
                        scrollState.endTime = -1;
                        scrollState.lastTime = currentAnimationTimeMillis;
                        scrollState.velocity = 0.5f;
                    }
                    // Stops when an end time is set and its duration has passed since it, or when
                    // the view can no longer scroll.
                    if (scrollState.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.endTime + scrollState.duration ||
                        !edgeScroller.canScroll()) {
                        edgeScroller.running = false;
                        return;
                    }
                    // One ACTION_CANCEL per start request is sent to the view before scrolling is
                    // driven from here; the event is recycled right after use.
                    if (edgeScroller.cancelPending) {
                        edgeScroller.cancelPending = false;
                        long uptimeMillis = SystemClock.uptimeMillis();

                        MotionEvent motionEvent =
                            MotionEvent.obtain(
                                uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL,
                                0.0f, 0.0f, 0
                            );

                        scroller.onTouchEvent(motionEvent);
                        motionEvent.recycle();
                    }

                    // lastTime is zero only when start has not set it, and then no delta can be
                    // computed.
                    if (scrollState.lastTime != 0) {
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float targetVelocity = scrollState.interpolate(currentTime);
                        long elapsedTime = currentTime - scrollState.lastTime;
                        scrollState.lastTime = currentTime;
                        // The delta is elapsed time times 4v − 4v² times scale, where v is the
                        // interpolated value; e.g. v = 0.5 gives 1.0, so 16 ms at scale 10 scrolls
                        // 160, while v = 0 or v = 1 scrolls nothing.
                        int scrollAmount =
                            (int) (elapsedTime * (targetVelocity * 4.0f + -4.0f * targetVelocity * targetVelocity)
                                * scrollState.scale);
                        edgeScroller.listView.scrollListBy(scrollAmount);
                        WeakHashMap animatorMap = ViewCompatHelper.viewMap;
                        scroller.postOnAnimation(this);
                    } else {
                        FirebaseCallbackAdapter.throwRuntime("Cannot compute scroll delta before calling start()");
                    }
                }
                return;
            }
            case 10: {
                SheetHelper sheetHelper = (SheetHelper) this.target;
                // The flag is cleared so a new settle can be scheduled, and the branch reschedules
                // itself while the drag helper is still settling.
                sheetHelper.settlePending = false;
                BottomSheetBehavior<? extends View> bottomSheetBehavior =
                    (BottomSheetBehavior<? extends View>) sheetHelper.target;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetHelper.scheduleSettle(sheetHelper.lastOffset);
                    return;
                } else {
                    // Once settling has stopped, O is called with the last offset only when P
                    // equals 2.
                    if (bottomSheetBehavior.P == 2) {
                        bottomSheetBehavior.O(sheetHelper.lastOffset);
                        return;
                    }
                    return;
                }
            }
            case 14: {
                ConfigFetcher fetcher = (ConfigFetcher) this.target;
                boolean acquired;
                // The fetcher's monitor is re-entrant, so the inner synchronized on the same
                // object does not block; inProgress is set only by the caller whose tryAcquire
                // succeeded.
                synchronized (fetcher) {
                    acquired = fetcher.tryAcquire();
                    if (acquired) {
                        synchronized (fetcher) {
                            fetcher.inProgress = true;
                        }
                    }
                }
                if (acquired) {
                    CacheInfo cacheInfo = fetcher.store.getCacheInfo();
                    // While the cache expiry is still ahead, fetchNow runs directly. Otherwise
                    // both client requests start together; TaskDispatcher kind 1 runs once both
                    // complete, whether or not they succeeded, and TaggedDispatcher kind 9 once
                    // that combined task completes, both on the fetcher's executor.
                    if (new Date(System.currentTimeMillis()).before(cacheInfo.expiry)) {
                        fetcher.fetchNow();
                        return;
                    } else {
                        ConfigClient client = (ConfigClient) fetcher.client;

                        Task firstTask = client.requestPrimary();
                        Task secondTask = client.requestSecondary();
                        Task combinedTask = Tasks
                            .whenAllComplete(firstTask, secondTask)
                            .continueWithTask(
                                fetcher.executor,
                                new TaskDispatcher(
                                    fetcher,
                                    firstTask,
                                    secondTask,
                                    (byte) 1
                                )
                            );
                        Tasks
                            .whenAllComplete(combinedTask)
                            .continueWith(
                                fetcher.executor,
                                new TaggedDispatcher(fetcher, combinedTask, (byte) 9)
                            );
                        return;
                    }
                }
                // A failed acquisition leaves everything untouched.
                return;
            }
            case 16: {
                FlushHolder holder = (FlushHolder) this.target;
                ((Flusher) holder.target).flush();
                return;
            }
            case 18: {
                androidx.fragment.app.g fragment = (androidx.fragment.app.g) this.target;
                fragment.d.onDismiss(fragment.l);
                return;
            }
            case 19: {
                ScrollableView view = (ScrollableView) this.target;
                // Clearing the pending task first lets a later state change post a new one.
                view.pendingStateTask = null;
                view.drawableStateChanged();
                return;
            }
            case 22: {
                ScrollbarFader fader = (ScrollbarFader) this.target;

                ValueAnimator valueAnimator = fader.animator;

                // State 1 has an animation running that is cancelled before fading; state 2 fades
                // directly; any other state leaves the scrollbar alone.
                byte currentState = fader.state;

                if (currentState == 1) {
                    valueAnimator.cancel();
                } else if (currentState != 2) {
                    return;
                }

                int fadingOut = 3;
                fader.state = (byte) fadingOut;
                // State 3 is set and the animator fades from its current value to 0 over 500 ms;
                // e.g. a value of 0.6 animates down to 0.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                int fadeDuration = 500;
                valueAnimator.setDuration((long) fadeDuration);
                valueAnimator.start();
                return;
            }
            case 23: {
                FiamDisplayTask task = (FiamDisplayTask) this.target;

                FiamManager manager = task.manager;
                FiamDisplay display = manager.display;
                FiamMessage message = task.message;
                Activity activity = task.activity;

                // Only one message window is shown at a time, and none is added to an activity
                // that is finishing or destroyed; both refusals only log a warning.
                if (display.activeMessage != null && display.activeMessage.getView().isShown()) {
                    EmailVerifier.warn("Fiam already active. Cannot show new Fiam.");
                } else if (activity.isFinishing() || activity.isDestroyed()) {
                    EmailVerifier.warn("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                } else {
                    LayoutConfig layoutConfig = message.getConfig();
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                        layoutConfig.width.intValue(),
                        layoutConfig.height.intValue(),
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        layoutConfig.layoutType.intValue(),
                        PixelFormat.TRANSLUCENT
                    );

                    Rect rectInsets = FiamDisplay.getInsets(activity);

                    // The top inset is applied only when the gravity includes all TOP bits; e.g.
                    // Gravity.TOP | Gravity.CENTER_HORIZONTAL matches, while Gravity.CENTER does
                    // not.
                    if ((layoutConfig.gravity.intValue() & Gravity.TOP) == Gravity.TOP) {
                        layoutParams.y = rectInsets.top;
                    }

                    View view = message.getView();

                    layoutParams.dimAmount = 0.3f;
                    layoutParams.gravity = layoutConfig.gravity.intValue();
                    layoutParams.windowAnimations = 0;

                    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(view, layoutParams);

                    Rect rectInsets2 = FiamDisplay.getInsets(activity);

                    EmailVerifier.logRect("Inset (top, bottom)", rectInsets2.top, rectInsets2.bottom);
                    EmailVerifier.logRect("Inset (left, right)", rectInsets2.left, rectInsets2.right);

                    if (message instanceof ViewMessage) {
                        View.OnTouchListener touchListener;

                        ViewMessage viewMessage = (ViewMessage) message;

                        ResultDispatcher dismissCallback = new ResultDispatcher(message, (byte) 16);

                        // A width of -1 (MATCH_PARENT) gets a listener built from the view and
                        // dismiss callback alone; any other width gets one that is also given the
                        // layout params, window manager and message.
                        if (layoutConfig.width.intValue() == -1) {
                            touchListener = new DismissTouchListener(viewMessage.view, dismissCallback);
                        } else {
                            touchListener =
                                new DragTouchListener(viewMessage.view, dismissCallback, layoutParams, windowManager, message);
                        }

                        viewMessage.view.setOnTouchListener(touchListener);
                    }

                    // Storing the message makes the check above refuse the next message while this
                    // one's view is shown.
                    display.activeMessage = message;
                }

                // This setup runs whatever the outcome above: the view is made fully transparent
                // and moved to the TOP position over 1 ms, with SlideInListener attached to that
                // animation.
                if (message.getConfig().animate) {

                    FiamAnimator fiamAnimator = manager.animations;

                    Application application = manager.application;
                    View animatedView = message.getView();

                    Position imagePos = Position.TOP;

                    fiamAnimator.getClass();

                    animatedView.setAlpha(0);

                    Point point = Position.getPoint(imagePos, animatedView);

                    animatedView.animate().translationX(point.x).translationY(point.y).setDuration(1L)
                        .setListener(new SlideInListener(animatedView, application, (byte) 0));
                }
                return;
            }
            case 24:
                ((androidx.fragment.app.b0) this.target).c();
                return;
            case 25:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 26: {
                com.onesignal.h controller = (com.onesignal.h) this.target;
                // s only decides whether the message is logged; b_3 decides between calling
                // d(null) and clearing t, or setting k.
                if (controller.s != null) {
                    com.onesignal.y.k().b.getClass();
                    DebugLog.log("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
                }

                if (controller.b_3 != null) {
                    controller.d(null);
                    controller.t = null;
                } else {
                    controller.k = true;
                }
                return;
            }
            case 27: {
                // Both fields are cleared before shutdown so the subchannel keeps no reference to
                // them; the saved transport is then shut down with UNAVAILABLE and a reason naming
                // the address change.
                ChannelTransports transports = (ChannelTransports) ((ClubDialogOpener) this.target).subchannel;
                TransportHandle closingTransport = transports.closingTransport;
                transports.scheduledShutdown = null;
                transports.closingTransport = null;
                CallStatus status = CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change");
                closingTransport.shutdown(status);
                return;
            }
            case 28: {
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                // The close lock's read lock is held for the check and query, and released in the
                // finally block whichever way the block exits.
                Lock lockReadLock = tracker.database.closeLock.readLock();
                lockReadLock.getClass();

                lockReadLock.lock();

                Set result = EmptySet.INSTANCE;

                try {
                    if (!tracker.isReady()) {
                        return;
                    }
                    // compareAndSet clears the pending flag atomically, so of concurrent runs only
                    // one proceeds; the refresh is also skipped when the writable database already
                    // has an open transaction.
                    if (tracker.pendingRefresh.compareAndSet(true, false)
                            && !tracker.database.openHelper().writableDatabase().inTransaction()) {
                        SqlDatabase writableDatabase = tracker.database.openHelper().writableDatabase();
                        writableDatabase.beginTransaction();
                        // endTransaction in the finally block ends the transaction on every path;
                        // it commits only if setTransactionSuccessful was reached, that is, when
                        // neither the query nor the refresh task threw.
                        try {
                            result = queryInvalidatedTables();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                } catch (IllegalStateException e) {
                    // Either exception is logged and leaves the result empty, so no observer is
                    // called.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    result = EmptySet.INSTANCE;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    result = EmptySet.INSTANCE;
                } finally {
                    lockReadLock.unlock();
                }

                // Observers are notified after the lock has been released.
                var tables = result;
                if (!((Collection) tables).isEmpty()) {
                    // Each entry's listener receives the same set while observerMap's monitor is
                    // held.
                    synchronized (tracker.observerMap) {
                        for (Map.Entry entry : tracker.observerMap) {
                            ((SetListener) entry.getValue()).onSetChanged(tables);
                        }

                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            }
            default: {
                ObservableValue observable = (ObservableValue) this.target;
                Object pending;
                // The pending value is taken and reset to NOT_SET under the lock, then applied
                // outside it, so setValue never runs while the lock is held.
                synchronized (observable.lock) {
                    pending = observable.pendingValue;
                    observable.pendingValue = ObservableValue.NOT_SET;
                }
                observable.setValue(pending);
                return;
            }
        }
    }
}
