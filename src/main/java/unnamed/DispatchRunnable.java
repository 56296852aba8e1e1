package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;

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
 * kind 에 따라 target 에 대한 작업을 실행하는 Runnable .
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(). The target must have the type that case casts to, or run throws
     * ClassCastException. Any kind above 28 falls to the default case.
     */
    public final byte kind;
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                VideoTrimHolder holder = (VideoTrimHolder) target;
                SayVideoTrimActivity activity = (SayVideoTrimActivity) holder.activity;
                ((ImageView) activity.binding.previewImage).setVisibility(View.VISIBLE);
                ((VideoView) activity.binding.videoView).pause();
                ((VideoView) activity.binding.videoView).seekTo((int) activity.seekPosition);
                // Shows the preview frame, pauses playback and seeks back to the saved position.
                return;
            }
            case 1:
                ScarBannerContainer.a((ScarBannerContainer) target);
                return;
            case 2: {
                TopicQueueHolder holder = (TopicQueueHolder) target;
                // Locked on the queue so it cannot change while being serialized. For example,
                // items a and b are written as "a,b," with a trailing comma.
                synchronized ((ArrayDeque) holder.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) holder.prefs).edit();
                    StringBuilder builder = new StringBuilder();

                    for (String item : (ArrayDeque<String>) holder.queue) {
                        builder.append(item).append(",");
                    }

                    // apply() queues the write asynchronously.
                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                return;
            }
            case 3:
                ShowOperationState.a((ShowOperationState) target);
                return;
            case 4: {
                SheetHelper sheet = (SheetHelper) target;
                // Cleared first so scheduleSettle can post this runnable again.
                sheet.settlePending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sheet.target;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still settling, the settle is rescheduled at the same
                // offset.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheet.scheduleSettle(sheet.lastOffset);
                } else if (behavior.h == 2) {
                    behavior.z(sheet.lastOffset);
                }
                return;
            }
            case 5: {
                RendererHolder holder = (RendererHolder) target;
                int flags = RendererHolder.flags;
                Surface temp = holder.surface;
                if (temp != null) {
                    // Sinks are detached only while a surface exists, and always before it is
                    // released, so none keeps drawing into a released surface.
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

                // Nulling both fields makes a second run a no-op.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 6: {
                SplashActivity activity = (SplashActivity) target;
                int launchState = SplashActivity.launchState;
                try {
                    Intent i = new Intent(activity, MainTabActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                    i.setFlags(67108864);
                    // Tab, landing and channel extras are added only when their key value is
                    // non-empty.
                    if (!TextUtils.isEmpty(activity.tab)) {
                        i.putExtra("strTab", activity.tab);
                        i.putExtra("strSubtab", activity.subTab);
                        i.putExtra("strId", activity.tabId);
                    }

                    if (!TextUtils.isEmpty(activity.landingTab)) {
                        i.putExtra("landing_tab", activity.landingTab);
                        i.putExtra("landing_id", activity.landingId);
                    }

                    if (!TextUtils.isEmpty(activity.channelUrl)) {
                        i.putExtra("channelUrl", activity.channelUrl);
                    }

                    activity.startActivity(i);
                    String s = AppPrefs.getOtherString(activity, "isFirst");
                    // A stored non-empty "isFirst" value selects a fade; otherwise the transition
                    // is not animated.
                    if (s != null && s.length() != 0) {
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        activity.overridePendingTransition(0, 0);
                    }

                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 7: {
                ViewModelFactory factory = (ViewModelFactory) target;
                SplashActivity activity = (SplashActivity) factory.activity;
                try {
                    String title = activity.getString(R.string.alert_1km_notification_title);
                    String content = activity.getString(R.string.launch_error_connection);
                    String cancel = activity.getString(R.string.common_cancel);
                    String retry = activity.getString(R.string.common_retry);
                    // Cancel closes the splash; retry sends main.do again.
                    Function0<Unit> cancelListener = () -> { activity.finish(); return Unit.INSTANCE; };
                    Function0<Unit> retryListener = () -> { activity.continueLaunch(); return Unit.INSTANCE; };
                    AlertDialogBuilder2 dialogBuilder2 = new AlertDialogBuilder2(activity);
                    dialogBuilder2.title = title;
                    dialogBuilder2.message = content;
                    dialogBuilder2.negativeText = cancel;
                    dialogBuilder2.positiveText = retry;
                    dialogBuilder2.positiveListener = retryListener;
                    dialogBuilder2.negativeListener = cancelListener;
                    dialogBuilder2.show();
                } catch (Exception e) {
                    // If the dialog cannot be shown, a toast replaces it and the splash closes.
                    Toast.makeText(activity, activity.getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

                return;
            }
            case 8:
                PlayerSettingsDialog dialog = (PlayerSettingsDialog) target;
                dialog.refresh();
                return;
            case 9:
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                return;
            case 10: {
                ViewRemover remover = (ViewRemover) target;
                View view = remover.view;
                ViewParent viewParent = view.getParent();
                // A view with no ViewGroup parent is left as is.
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(view);
                }
                return;
            }
            case 11:
                LinkRouter router = (LinkRouter) target;
                MainNavigator navigator = router.getNavigator();
                int index = 0;
                navigator.setIndex(index);
                return;
            case 12:
                byte[] receivedMessage = (byte[]) target;
                VelmeRenManager.onMqttMessage(receivedMessage);
                return;
            case 13:
                TextInputLayout hintFrameLayout = (TextInputLayout) target;
                int[][] states = TextInputLayout.D0;
                hintFrameLayout.e.requestLayout();
                return;
            case 14: {
                ClubListBinding binding = (ClubListBinding) target;
                String pending = null;
                boolean changed = false;
                synchronized ((AtomicMarkableReference) binding.pending) {
                    // The mark is read and cleared under the lock, so each pending value is
                    // delivered once. A repeated run finds it unmarked and does nothing.
                    if (((AtomicMarkableReference) binding.pending).isMarked()) {
                        pending = (String) ((AtomicMarkableReference) binding.pending).getReference();
                        ((AtomicMarkableReference) binding.pending).set(pending, false);
                        changed = true;
                    }
                }

                // The handler runs outside the lock.
                if (changed) {
                    ((KeyValueStore) binding.handler).onResult((String) binding.key, pending);
                }
                return;
            }
            case 15: {
                MapHolder holder = (MapHolder) target;
                ((AtomicReference) holder.cacheRef).set(null);
                Map snapshot = null;
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.stateRef).isMarked()) {
                        CacheEntry current = (CacheEntry) ((AtomicMarkableReference) holder.stateRef).getReference();
                        synchronized (current) {
                            // An unmodifiable copy taken under the entry's lock, so the handler
                            // sees a stable map.
                            snapshot = Collections.unmodifiableMap(new HashMap(current.values));
                        }

                        AtomicMarkableReference stateRef = (AtomicMarkableReference) holder.stateRef;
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
            case 17: {
                ViewScanner scanner = (ViewScanner) target;
                // Skipped entirely once this class is in the ignored set.
                if (ExceptionGuard.ignored.contains(ViewScanner.class)) return;
                try {
                    Activity activity = (Activity) scanner.viewRef.get();
                    View rootView = ComposeRenderer.findRootView(activity);
                    // Read again after finding the root, and both are null-checked before
                    // scanning.
                    activity = (Activity) scanner.viewRef.get();
                    if (rootView != null && activity != null) {
                        ArrayList allViews = ViewCollector.collectViews(rootView);

                        for (Object item : allViews) {
                            View view = (View) item;
                            if (!ViewFilter.shouldSkip(view)) {
                                String text = ViewCollector.extractText(view);
                                // Only texts of 1 to 300 characters are recorded.
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet seenKeys = ViewRegistry.seenKeys;
                                    String className = activity.getLocalClassName();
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
            case 18: {
                IntentTask task = (IntentTask) target;
                String action = task.intent.getAction();
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // Completing the task with null releases whoever waits on it; trySetResult does
                // nothing if the task is already done.
                task.taskCompletionSource.trySetResult(null);
                return;
            }
            case 19: {
                EventStoreResult result = (EventStoreResult) target;
                SQLiteEventStore store = (SQLiteEventStore) result.store;
                store.save(new TaggedListener(result, (byte) 21));
                return;
            }
            case 20:
                com.applovin.impl.a client = (com.applovin.impl.a) target;
                client.b();
                return;
            case 21:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                // commit() writes synchronously on this thread, unlike apply().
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
            default:
                com.applovin.impl.mediation.h mediationManager = (com.applovin.impl.mediation.h) target;
                com.applovin.impl.mediation.h.k(mediationManager);
        }
    }
}
