/*
 * Runs one of many unrelated tasks chosen by kind; each branch casts payload to the type it needs
 * and returns right after. Several branches only forward to another object. Kinds 2, 11, 12, 15,
 * 16 and 28 hold the longer logic: entering idle, storing outcomes, keepalive backoff, flushing
 * preferences, a retry delay and a repeating ping. Kinds 10 and 11 lock the same outcome
 * repository, while the rest touch only their payload or shared stores such as PreferencesStore
 * and RemoteParams. A payload of the wrong type for its kind throws ClassCastException when run.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath

import android.bluetooth.BluetoothDevice
import android.content.ContentValues
import android.content.SharedPreferences
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talralin.util.ADXLogUtil
import com.google.ads.mediation.AdErrorUtil
import com.google.ads.mediation.applovin.MaxRewardedVideo
import emotion.onekm.OnekmApplication
import java.util.Locale
import java.util.logging.Level
import org.json.JSONArray
import org.webrtc.ThreadUtils

/**
 * SwitchRunnable's kinds that nothing in the app builds, moved unchanged out of SwitchRunnable.kt,
 * whose kept kinds throw IllegalArgumentException for these; the file stays out of the build
 * (build/excluded.txt), like AppUtilLibraryCopies.kt. Most copy library internals (a render
 * thread's release, gRPC channel and transport tasks, AppLovin's rewarded video timeout, OneSignal's
 * timeouts, outcomes and preference flushes, a reconnect scheduler, view, queue and loader
 * callbacks, task result relays, AppCompat's SearchView keyboard, RecyclerView's
 * StaggeredGridLayoutManager). Kind 23 runs a session's deferred update; the only file that builds
 * it is MultiTaskRunnable's kind 27, itself a library copy kept out of the build. Kind 27 scrolls a ScrollingLogHolder's view to its bottom, a holder
 * that no file declares or builds; kind 28 is a second copy of the face talk ping loop that
 * emotion.onekm.utils.facetalk.SignalingManager's pingRunnable runs and the app builds.
 */
class SwitchRunnableLibraryCopies(
    val payload: Any,
    val kind: Byte,
) : Runnable {

    /**
     * Kind 17 has no branch of its own, so it falls to the else branch along with any kind above
     * 28 or below 0, and that branch expects a StaggeredGridLayoutManager.
     */
    override fun run() {
        when (kind.toInt()) {
            // Resets each effect and detaches it from its container, clearing its container and
            // attachment, then releases the held resource and clears both resource slots.
            0 -> {
                val renderThread = payload as RenderHost
                val effects = renderThread.effects
                for (i in effects.indices) {
                    val effect = effects[i]
                    effect.reset(true)
                    val container = effect.container
                    // An effect with no container is only reset.
                    if (container != null) {
                        container.remove(effect.key)
                        effect.container = null
                        effect.attachment = null
                    }
                }
                val slot = renderThread.resources
                val layoutSetting = slot.resource as ReleasableResource?
                if (layoutSetting != null) {
                    layoutSetting.release()
                    slot.resource = null
                }
                slot.extra = null
                return
            }
            // Ends idle mode on the channel held by the idle task.
            1 -> {
                val p =
                    (payload as ChannelIdleTask).channel as RpcChannel
                p.exitIdle()
                return
            }
            // Puts the channel into IDLE, but only while a resolver exists: it shuts the resolver
            // down, clears the pending transport, logs, and sets the IDLE state.
            2 -> {
                val vk = payload as RpcChannel
                if (vk.resolver != null) {
                    vk.shutdownResolver(true)
                    val transport = vk.pendingTransport
                    transport.update(null)
                    vk.channelLogger.log(LogSeverity.INFO, "Entering IDLE state")
                    vk.stateManager.setState(ConnectivityStateKind.IDLE)
                    val tracker = vk.usageTracker
                    // Leave idle again right away if anything is still in use
                    for (state in arrayOf<Any?>(vk.primaryHandle, transport)) {
                        if ((tracker.inUse as Set<*>).contains(state)) {
                            vk.exitIdle()
                            return
                        }
                    }
                }
                return
            }
            // Drains queued calls first; the idle timer is rescheduled only when timerEnabled is
            // set.
            3 -> {
                val v = (payload as ChannelListener).channel
                v.callExecutor.drain()
                if (v.timerEnabled) {
                    v.idleTimer.reschedule()
                }
                return
            }
            4 -> {
                val vk = (payload as ChannelExitTask).channel
                vk.exitIdle()
                return
            }
            // Hands shutdown to the transport's executor as a ClubPageOpener of kind 21, carrying
            // shutdownStatus and false, so it does not run on this thread.
            5 -> {
                val transport = (payload as TransportHolder).transport
                val status = RpcChannel.shutdownStatus
                transport.executor.execute(ClubPageOpener(21.toByte(), transport, status, false))
                return
            }
            // Fires at most once per ad: once e is true it returns at once. The first run sets e,
            // logs when PathUtils allows, and passes an SDK error built from the delay message to
            // b's onFailure when b is non-null.
            6 -> {
                val applovinAd = payload as MaxRewardedVideo
                if (applovinAd.e) {
                    return
                }
                applovinAd.e = true
                if (PathUtils.isLoggable()) {
                    ADXLogUtil.d("MaxRewardedVideo", "CustomEvent loading time is delayed.")
                }
                val b = applovinAd.b
                if (b != null) {
                    b.onFailure(
                        AdErrorUtil.createSDKError(
                            106,
                            "CustomEvent loading time is delayed.",
                            "com.google.ads.mediation.applovin",
                        ),
                    )
                }
                return
            }
            7 -> {
                val com = payload as com.onesignal.n
                InitCallback.logDebug(
                    "Delaying evaluateInAppMessages due to redisplay data not retrieved yet",
                )
                com.q()
                return
            }
            // Logs at DEBUG and then completes the opened result with false.
            8 -> {
                com.onesignal.y.a(
                    LogLevel.DEBUG,
                    "Running complete from OSNotificationOpenedResult timeout runnable!",
                    null,
                )
                val osnotificationopenedresult = payload as NotificationOpenResult
                osnotificationopenedresult.complete(false)
                return
            }
            9 -> {
                com.onesignal.y.a(
                    LogLevel.DEBUG,
                    "Running complete from OSNotificationReceivedEvent timeout runnable!",
                    null,
                )
                val s = payload as com.onesignal.s
                s.a(s.d)
                return
            }
            // Raises this thread to top priority. Then, holding the repository lock, it deletes
            // the cached_unique_outcome rows for which the subquery finds no notification row
            // whose notification_id equals channel_influence_id with channel_type equal to the
            // lowercased NOTIFICATION channel name.
            10 -> {
                Thread.currentThread().priority = Thread.MAX_PRIORITY
                val repository = (payload as com.onesignal.w).b.o().repository as OutcomeRepository
                synchronized(repository) {
                    val whereCachedUniqueOutcomeNotification =
                        StringBuilder("NOT EXISTS(SELECT NULL FROM notification n WHERE n.notification_id = channel_influence_id AND channel_type = \"")
                            .append(InfluenceChannel.NOTIFICATION.toString().lowercase(Locale.ROOT))
                            .append("\")")
                            .toString()
                    (repository.database as OutcomeDatabase).delete(
                        "cached_unique_outcome",
                        whereCachedUniqueOutcomeNotification,
                        null,
                    )
                }
                return
            }
            // Stamps the event with the task's time and inserts it as one outcome row, holding the
            // same repository lock that kind 10 holds for its delete.
            11 -> {
                Thread.currentThread().priority = Thread.MAX_PRIORITY
                val task = payload as OutcomeSaveTask
                val event = task.event as OutcomeEvent
                event.timestamp = task.time
                val store = (task.owner as com.onesignal.w).b.o()
                val repository = store.repository as OutcomeRepository
                synchronized(repository) {
                    var notificationIds = JSONArray()
                    var inAppMessageIds = JSONArray()
                    var notificationInfluenceType = InfluenceType.UNATTRIBUTED
                    // Both influence types start as UNATTRIBUTED with empty id arrays, which are
                    // stored as "[]" when neither source has ids.
                    var iamInfluenceType = InfluenceType.UNATTRIBUTED
                    val direct = event.source.direct as OutcomeSourceBody?
                    if (direct != null) {
                        val directNotificationIds = direct.notificationIds as JSONArray?
                        if (directNotificationIds != null && directNotificationIds.length() > 0) {
                            notificationInfluenceType = InfluenceType.DIRECT
                            notificationIds = directNotificationIds
                        }
                        val directInAppMessageIds = direct.inAppMessageIds as JSONArray?
                        if (directInAppMessageIds != null && directInAppMessageIds.length() > 0) {
                            iamInfluenceType = InfluenceType.DIRECT
                            inAppMessageIds = directInAppMessageIds
                        }
                    }
                    // The indirect source is checked after the direct one, so non-empty indirect
                    // ids override direct ones; for example, direct notification ids [a] and
                    // indirect [b] store [b] as INDIRECT. Notification ids and in-app message ids
                    // are decided separately.
                    val indirect = event.source.indirect as OutcomeSourceBody?
                    if (indirect != null) {
                        val indirectNotificationIds = indirect.notificationIds as JSONArray?
                        if (indirectNotificationIds != null && indirectNotificationIds.length() > 0) {
                            notificationInfluenceType = InfluenceType.INDIRECT
                            notificationIds = indirectNotificationIds
                        }
                        val indirectInAppMessageIds = indirect.inAppMessageIds as JSONArray?
                        if (indirectInAppMessageIds != null && indirectInAppMessageIds.length() > 0) {
                            iamInfluenceType = InfluenceType.INDIRECT
                            inAppMessageIds = indirectInAppMessageIds
                        }
                    }
                    // Influence types are stored lowercased with Locale.ROOT, so the text does not
                    // depend on the device locale.
                    val values = ContentValues()
                    values.put("notification_ids", notificationIds.toString())
                    values.put("iam_ids", inAppMessageIds.toString())
                    values.put(
                        "notification_influence_type",
                        notificationInfluenceType.toString().lowercase(Locale.ROOT),
                    )
                    values.put("iam_influence_type", iamInfluenceType.toString().lowercase(Locale.ROOT))
                    values.put("name", event.name)
                    values.put("weight", event.weight)
                    values.put("timestamp", event.timestamp)
                    (repository.database as OutcomeDatabase).insert("outcome", values)
                }
                return
            }
            // Doubles the keepalive time; for example, 1000000000 becomes 2000000000. If 2 *
            // currentNanos overflows to a negative value, Math.max keeps currentNanos.
            12 -> {
                val backoff = payload as KeepAliveBackoff
                val currentNanos = backoff.currentNanos
                val newPingDelayNanos = Math.max(2L * currentNanos, currentNanos)
                // The update and its warning happen only when timeNanos still equals currentNanos,
                // so a value another thread has changed since this task was built is left alone.
                if ((backoff.tracker as KeepAliveTracker).timeNanos.compareAndSet(currentNanos, newPingDelayNanos))
                    KeepAliveTracker.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>("keepalive time nanos", newPingDelayNanos),
                    )
                return
            }
            // Runs the pending task on the executor, then, under the worker's lock, raises limit
            // to Int.MAX_VALUE before calling update.
            13 -> {
                val u = payload as ConnectionWorker
                u.executor.execute(u.pendingTask)
                synchronized((payload as ConnectionWorker).lock) {
                    val worker = payload as ConnectionWorker
                    worker.limit = 2147483647
                    worker.update()
                }
                return
            }
            14 -> {
                InitCallback.logDebug(
                    "Running promptLocation() operation from pending queue.",
                )
                com.onesignal.y.C(
                    payload as PendingAction,
                )
                return
            }
            // Writes every pending value to its named SharedPreferences. Strings, booleans, ints,
            // longs and sets are put and null removes the key, while a value of any other type is
            // dropped without being written.
            15 -> {
                val flushTask = payload as PreferencesFlushTask
                for (name in PreferencesStore.pendingWrites.keys as Set<String>) {
                    val editor: SharedPreferences.Editor = PreferencesStore.getPreferences(name).edit()
                    val map = PreferencesStore.pendingWrites[name] as HashMap<String, Any?>
                    // The map is copied into the editor and cleared while its lock is held, so the
                    // next flush sees only values added after this one.
                    synchronized(map) {
                        for (serializable in map.keys) {
                            val value = map[serializable]
                            if (value is String) {
                                editor.putString(serializable, value)
                            } else {
                                if (value is Boolean) {
                                    editor.putBoolean(serializable, value)
                                } else {
                                    if (value is Int) {
                                        editor.putInt(serializable, value)
                                    } else {
                                        if (value is Long) {
                                            editor.putLong(serializable, value)
                                        } else {
                                            if (value is Set<*>) {
                                                editor.putStringSet(
                                                    serializable,
                                                    value as Set<String>,
                                                )
                                            } else {
                                                if (value == null)
                                                    editor.remove(serializable)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        map.clear()
                    }
                    // apply() commits asynchronously, once per preferences file.
                    editor.apply()
                }
                // lastFlushTime is set only after every file has been handed to its editor.
                flushTask.lastFlushTime = System.currentTimeMillis()
                return
            }
            // Waits before retrying the parameters request. The delay is retryCount * 10 s + 30 s,
            // capped at 90 s: retryCount 0 waits 30 s, 3 waits 60 s, and 7 would give 100 s but
            // waits 90 s.
            16 -> {
                var backoffTime = (RemoteParams.retryCount * 10 * 1000) + 30 * 1000
                if (backoffTime > 90000) {
                    backoffTime = 90 * 1000
                }
                com.onesignal.y.a(
                    LogLevel.INFO,
                    "Failed to get Android parameters, trying again in " +
                        backoffTime / 1000 + " seconds.",
                    null,
                )
                try {
                    // Sleeps on the thread that runs this task, blocking it for the whole delay.
                    Thread.sleep(backoffTime.toLong())
                    // retryCount grows only after a full sleep, so each retry waits longer until
                    // the cap; an interrupt skips both the increment and the request.
                    RemoteParams.retryCount++
                    val request = payload as ParamsRequest
                    RemoteParams.request(
                        request.appId as String?,
                        request.userId as String?,
                        request.callback as ParamsCallback?,
                    )
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return
            }
            // scheduledTask is cleared first, and the reconnect runs only if connectivity reports
            // a connection; otherwise nothing is rescheduled here.
            18 -> {
                val h = payload as ReconnectScheduler
                h.scheduledTask = null
                if (h.connectivity.isConnected()) {
                    h.reconnect()
                }
                return
            }
            19 -> {
                val r = (payload as ViewBinder).target as RefreshTarget
                r.refresh()
                return
            }
            20 -> {
                val item = payload as QueuedItem
                item.queue.onItemDone(item)
                return
            }
            // A cancelled controller does not start its loader.
            21 -> {
                val v = payload as LoadController
                if (v.cancelled) {
                    return
                }
                v.loader.start()
                return
            }
            // Binds the pending friendship record through the handler's secondary LoadController.
            22 -> {
                val pending = payload as PendingBind
                ((pending.handler as TypedHandler2<*, *>).secondary as LoadController)
                    .bind(pending.record as FriendshipRecord)
                return
            }
            23 -> {
                val update = payload as DeferredUpdate
                update.execute()
                return
            }
            24 -> {
                val handler: ResultForwarder = payload as ResultForwarder
                handler.deliver(null)
                return
            }
            25 -> {
                val handler: ResultRelay = payload as ResultRelay
                handler.deliver(null)
                return
            }
            // Shows the soft keyboard for the search field only while f is set, then clears f, so
            // later runs do nothing until f is set again.
            26 -> {
                val searchAutoComplete: SearchAutoComplete =
                    payload as SearchAutoComplete
                if (searchAutoComplete.f) {
                    (searchAutoComplete.context.getSystemService("input_method")
                        as InputMethodManager).showSoftInput(searchAutoComplete, 0)
                    searchAutoComplete.f = false
                }
                return
            }
            // Scrolls the holder's scroll view to a y offset equal to that view's own getBottom()
            // position.
            27 -> {
                val x: ScrollingLogHolder = payload as ScrollingLogHolder
                val myViewHolder = x
                val c2: ScrollView = myViewHolder.binding.scrollView
                c2.scrollTo(0, c2.getBottom())
                return
            }
            // Sends one ping and schedules pingTask again after the remote config's
            // ft_beta_ping_interval seconds; a value of 10 posts it 10000 ms later. A null handler
            // ends the loop.
            28 -> {
                val jquery: FaceTalkPinger = payload as FaceTalkPinger
                val j = jquery
                try {
                    if (j.handler != null) {
                        val params = RequestParams()
                        HttpHelper.post(
                            DefineUrlPath.BASE_API_URL + "/facetalk/ping.do",
                            params,
                            InitCallback(
                                17.toByte(),
                            ),
                        )
                        val remoteConfig = OnekmApplication.getInstance().remoteConfig
                        val l = remoteConfig.getLong("ft_beta_ping_interval")
                        // If the ping call or the config read throws, the exception is printed and
                        // this post is skipped, so the loop stops.
                        j.handler.postDelayed(j.pingTask, (l) * 1000L)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
            else -> {
                val staggeredGridLayoutManager: StaggeredGridLayoutManager =
                    payload as StaggeredGridLayoutManager
                staggeredGridLayoutManager.d()
                return
            }
        }
    }
}
