/*
 * Runs one of many deferred calls on a single target, chosen by a kind byte fixed at construction.
 * run() casts target to the type that kind expects and calls into it. A mismatched pair fails with
 * ClassCastException. Several kinds first take a lock, copy or clear shared state, and only then
 * call out, so handlers run outside those locks. Kinds with no case, such as 0, 6, 7, 10 and 12,
 * reach the default case and are cast to the mediation manager.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import org.webrtc.VideoFileRenderer;

/**
 * DispatchRunnable's kinds that copy library internals (Unity and AppLovin ads, Firebase messaging
 * topics and intents, the event store of Firebase's transport, WebRTC and surface renderers, the
 * material text field, Crashlytics' key cache and user id, view scanning, ExoPlayer's settings dialog, the
 * offerwall list's navigator, the side sheet's settle tracker) and that nothing in the app constructs. The file stays out of the build
 * (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
public final class DispatchRunnableLibraryCopies implements Runnable {
    public final byte kind;
    public final Object target;

    /**
     * The arguments come in the order target, kind.
     */
    public DispatchRunnableLibraryCopies(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ScarBannerContainer.a((ScarBannerContainer) target);
                return;
            case 2: {
                TopicQueueHolder holder = (TopicQueueHolder) target;
                // The queue's lock is held while it is joined, so the queue cannot change
                // mid-write. Each topic is followed by a comma: a queue of "a" and "b" is saved as
                // "a,b,". apply() writes to disk asynchronously.
                synchronized ((ArrayDeque) holder.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) holder.prefs).edit();
                    StringBuilder builder = new StringBuilder();

                    for (String item : (ArrayDeque<String>) holder.queue) {
                        builder.append(item).append(",");
                    }

                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                return;
            }
            case 3:
                ShowOperationState.a((ShowOperationState) target);
                return;
            // Tears down the rendering surface. Sinks are detached from the surface before the
            // texture and surface are released, so no sink keeps drawing into a released surface.
            // Both fields are then nulled, so a second run finds nothing to release.
            case 5: {
                RendererHolder holder = (RendererHolder) target;
                int flags = RendererHolder.flags;
                Surface temp = holder.surface;
                if (temp != null) {
                    for (FrameSink sink : (CopyOnWriteArrayList<FrameSink>) holder.sinks) {
                        sink.sink.setSurface(null);
                    }
                }

                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }

                if (temp != null) {
                    temp.release();
                }

                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 8:
                PlayerSettingsDialog dialog = (PlayerSettingsDialog) target;
                dialog.refresh();
                return;
            // Releases one count of the latch; a thread waiting on it resumes when the count
            // reaches zero.
            case 9:
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                return;
            // Resets the navigator to its first page, index 0.
            case 11:
                LinkRouter router = (LinkRouter) target;
                MainNavigator navigator = router.getNavigator();
                int index = 0;
                navigator.setIndex(index);
                return;
            case 13:
                TextInputLayout hintFrameLayout = (TextInputLayout) target;
                int[][] states = TextInputLayout.D0;
                hintFrameLayout.e.requestLayout();
                return;
            // Clears the cache reference first. Then, under the holder's lock and only if the
            // state is marked as changed, it copies the entry's values under the entry's own lock
            // and clears the mark. The handler is called outside both locks with that read-only
            // copy. An unmarked state reports nothing.
            case 15: {
                MapHolder holder = (MapHolder) target;
                ((AtomicReference) holder.cacheRef).set(null);
                Map snapshot = null;
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.stateRef).isMarked()) {
                        CacheEntry current = (CacheEntry) ((AtomicMarkableReference) holder.stateRef).getReference();
                        synchronized (current) {
                            snapshot = Collections.unmodifiableMap(new HashMap(current.values));
                        }

                        AtomicMarkableReference stateRef = (AtomicMarkableReference) holder.stateRef;
                        // The same entry is stored back with the mark cleared, so the next run
                        // reports only after another change marks it again.
                        stateRef.set((CacheEntry) stateRef.getReference(), false);
                    }
                }

                if (snapshot != null) {
                    ClubListBinding callback = (ClubListBinding) holder.binding;
                    ((KeyValueStore) callback.handler).onValues((String) callback.key, snapshot, holder.flags);
                }
                return;
            }
            case 16:
                VideoFileRenderer renderer = (VideoFileRenderer) target;
                VideoFileRenderer.c(renderer);
                return;
            // Records each visible text view of the scanner's activity. The scan is skipped while
            // ViewScanner is in the ignored set. The activity is read again after the root view is
            // found, and the scan stops if it is gone by then. Only text of 1 to 300 characters is
            // recorded: a 301-character label is skipped. An Exception ends the scan silently,
            // while any other Throwable is reported against ViewScanner.
            case 17: {
                ViewScanner scanner = (ViewScanner) target;
                if (ExceptionGuard.ignored.contains(ViewScanner.class)) return;
                try {
                    Activity activity = (Activity) scanner.viewRef.get();
                    View rootView = ComposeRenderer.findRootView(activity);
                    activity = (Activity) scanner.viewRef.get();
                    if (rootView != null && activity != null) {
                        ArrayList allViews = ViewCollector.collectViews(rootView);

                        for (Object item : allViews) {
                            View view = (View) item;
                            if (!ViewFilter.shouldSkip(view)) {
                                String text = ViewCollector.extractText(view);
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet seenKeys = ViewRegistry.seenKeys;
                                    String className = activity.getLocalClassName();
                                    // getClass() throws NullPointerException on a null name, which
                                    // the Exception catch below then swallows.
                                    className.getClass();
                                    EmailVerifier.record(view, rootView, className);
                                }
                            }
                        }

                        return;
                    }
                } catch (Exception e) {
                    return;
                } catch (Throwable throwable) {
                    ExceptionGuard.report(ViewScanner.class, throwable);
                }

                return;
            }
            // Gives up on a slow intent: it logs a warning and completes the task with
            // trySetResult, which does not throw if the task has already completed.
            case 18: {
                IntentTask task = (IntentTask) target;
                String action = task.intent.getAction();
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                task.taskCompletionSource.trySetResult(null);
                return;
            }
            case 19: {
                EventStoreResult result = (EventStoreResult) target;
                SQLiteEventStore store = (SQLiteEventStore) result.store;
                // The save is given a listener of kind 21 that wraps this result.
                store.save(new TaggedListener(result, (byte) 21));
                return;
            }
            case 20:
                com.applovin.impl.a client = (com.applovin.impl.a) target;
                client.b();
                return;
            case 21:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                // commit() writes synchronously on whichever thread runs this, and its boolean
                // result is ignored.
                editor.commit();
                return;
            case 22:
                com.applovin.impl.sdk.b logger = (com.applovin.impl.sdk.b) target;
                com.applovin.impl.sdk.b.a(logger);
                return;
            case 23:
                com.applovin.impl.sdk.network.b execution = (com.applovin.impl.sdk.network.b) target;
                com.applovin.impl.sdk.network.b.d(execution);
                return;
            case 24:
                com.applovin.impl.c6 metricsManager = (com.applovin.impl.c6) target;
                com.applovin.impl.c6.e(metricsManager);
                return;
            case 25:
                com.applovin.impl.d1 openMeasurementConfigurator = (com.applovin.impl.d1) target;
                openMeasurementConfigurator.notifyDataSetChanged();
                return;
            case 26:
                com.applovin.impl.e5 rewardManager = (com.applovin.impl.e5) target;
                com.applovin.impl.e5.b(rewardManager);
                return;
            case 27: {
                com.applovin.impl.sdk.f sessionManager = (com.applovin.impl.sdk.f) target;
                com.applovin.impl.sdk.f.a(sessionManager);
                return;
            }
            case 28:
                com.applovin.impl.f6 attributionManager = (com.applovin.impl.f6) target;
                com.applovin.impl.f6.g(attributionManager);
                return;
            // settlePending is cleared first so scheduleSettle can queue another settle. While the
            // drag helper is still settling, a new settle is scheduled at the last offset.
            case 4: {
                SheetHelper sheet = (SheetHelper) target;
                sheet.settlePending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sheet.target;
                DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheet.scheduleSettle(sheet.lastOffset);
                } else if (behavior.h == 2) {
                    behavior.z(sheet.lastOffset);
                }
                return;
            }
            // Reports a pending value once per change. Under the reference's lock it reads the
            // value and clears the mark while keeping the value. The handler is called outside the
            // lock, so later runs with no new mark report nothing.
            case 14: {
                ClubListBinding binding = (ClubListBinding) target;
                String pending = null;
                boolean changed = false;
                synchronized ((AtomicMarkableReference) binding.pending) {
                    if (((AtomicMarkableReference) binding.pending).isMarked()) {
                        pending = (String) ((AtomicMarkableReference) binding.pending).getReference();
                        ((AtomicMarkableReference) binding.pending).set(pending, false);
                        changed = true;
                    }
                }

                if (changed) {
                    ((KeyValueStore) binding.handler).onResult((String) binding.key, pending);
                }
                return;
            }
            default:
                // Also reached by every kind without a case of its own, including kinds above 28
                // and negative ones.
                com.applovin.impl.mediation.h mediationManager = (com.applovin.impl.mediation.h) target;
                com.applovin.impl.mediation.h.k(mediationManager);
        }
    }
}
