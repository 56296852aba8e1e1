/*
 * Wraps one callback object whose behavior comes from four final fields set once in the
 * constructor: a type byte, an owner and two parameters. The interface methods cast these fields
 * to the types their branch needs, so a wrong pairing of type and arguments fails with
 * ClassCastException at call time. apply, onSuccess, then, a(Object) and a(j, r) switch on the
 * type byte, while the other methods ignore it. execute builds a second instance with type 12 and
 * hands it to store.c, which ends in apply case 12 with a database as its argument. The remote
 * config branches of then and onSuccess pass their results along as Tasks or as executor jobs.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.pay.PayEventJsonListener;
import emotion.onekm.model.pay.PayInfoList;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * TaskDispatcher's callbacks that copy library internals and that nothing in the app constructs:
 * the event store of Firebase's transport (storing and reading events, dropped-event counts and
 * cache metrics), Firebase's deferred components, in-app messaging's click and dismiss events,
 * remote config's real-time connection and rollouts, Google's consent forms, and AppLovin's
 * mediation, postbacks and ad loads. The file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class TaskDispatcherLibraryCopies implements Continuation, ConsentStatusListener, com.applovin.impl.s4.a, OnSuccessListener, ScheduledTask, SessionCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.s4.b, com.applovin.impl.s2.a {
    /**
     * Selects the branch: 12 and 13 in apply, 8 and 9 in onSuccess, 1 and 2 in then, 6 in
     * a(Object), 18 in a(j, r); any other value takes that method's default branch.
     */
    public final byte type;
    /**
     * owner, param1 and param2 have no fixed type; each branch below casts them to its own types,
     * for example an SQLiteEventStore, an EventRecord and a TransportContext for apply case 12.
     */
    public final Object owner;
    public final Object param1;
    public final Object param2;

    /**
     * The type byte comes last among the arguments but is assigned first; the argument order
     * matters to callers such as execute, which passes (store, record, transportContext, 12).
     */
    public TaskDispatcherLibraryCopies(Object owner, Object param1, Object param2, byte type) {
        this.type = type;
        this.owner = owner;
        this.param1 = param1;
        this.param2 = param2;
    }

    /**
     * Returns at once when holder.b is the CacheHolder.c object. Otherwise it asks the
     * CacheFactory from ownerRef for a backend built from tag and config, stores it in holder.b,
     * and hands over any entries gathered in holder.a.
     */
    @Override
    public void a(OwnerRef ownerRef) {
        CacheHolder holder = (CacheHolder) this.owner;
        String tag = (String) this.param1;
        CacheConfig config = (CacheConfig) this.param2;
        // The test compares references with ==, not equals, so only that exact object stops the
        // call.
        if ((CacheBackend) holder.b == CacheHolder.c) {
            return;
        }
        // ownerRef.get() must return a CacheFactory, or the cast throws before holder is touched.
        CacheBackend backend = ((CacheFactory) ownerRef.get()).f(tag, config);
        holder.b = backend;
        // holder.b is set before the lock is taken. Inside the holder's monitor, the emptiness
        // check, the handoff to backend.c and the swap to a new set happen as one step.
        synchronized (holder) {
            if (!((HashSet) holder.a).isEmpty()) {
                backend.c((HashSet) holder.a);
                // The set is replaced with a new one instead of being cleared, so the set already
                // passed to backend.c is left as it was.
                holder.a = new HashSet<>();
            }
        }
    }

    /**
     * The argument o is a SQLiteDatabase for type 12 and a Cursor for the other types. Case 12
     * returns a Long, case 13 returns null and the default returns a SessionInfo.
     */
    @Override
    public Object apply(Object o) {
        byte type = this.type;
        Object param2 = this.param2;
        Object param1 = this.param1;
        Object owner = this.owner;
        switch (type) {
            // Inserts one event. It returns the new events row id, or -1L when the database file
            // is already at or over its size limit, in which case nothing is written.
            case 12: {
                SQLiteEventStore store = (SQLiteEventStore) owner;
                EventRecord record = (EventRecord) param1;
                EventPayload payload = record.c;
                String transportName = record.a;
                TransportContext transportContext = (TransportContext) param2;
                SQLiteDatabase database = (SQLiteDatabase) o;

                Integer zero = 0;
                // Database size in bytes is page_size × page_count. For example, 4096-byte pages ×
                // 2500 pages gives 10,240,000 bytes, which is then compared against limits.a.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long size = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreLimits limits = store.d;
                if (size >= limits.a) {
                    // A full cache records one dropped event with CACHE_FULL for this transport
                    // name before returning.
                    store.g(1L, LogEventDroppedReason.CACHE_FULL, transportName);
                    return -1L;
                } else {
                    // An existing transport_contexts row is reused when its id is found. Otherwise
                    // a new row is inserted with next_request_ms 0 and, when present, the extras
                    // encoded with Base64 flags 0 (Base64.DEFAULT).
                    Long contextId = SQLiteEventStore.b(database, transportContext);
                    long contextRowId;
                    if (contextId != null) {
                        contextRowId = contextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.a);
                        values.put("priority", Integer.valueOf(Priority.a(transportContext.c)));
                        values.put("next_request_ms", zero);
                        byte[] extras = transportContext.b;
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextRowId = database.insert("transport_contexts", null, values);
                    }

                    // A payload is inline when its length is at most limits.e; a payload of
                    // exactly that length still counts as inline.
                    int maxBlobSize = limits.e;
                    byte[] bytes = payload.b;
                    boolean inline;
                    if (bytes.length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }

                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextRowId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(record.d));
                    values.put("uptime_ms", Long.valueOf(record.e));
                    values.put("payload_encoding", payload.a.a);
                    values.put("code", record.b);
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    // Non-inline rows keep an empty byte array in the payload column, and the real
                    // bytes go to event_payloads below.
                    values.put("payload", inline ? bytes : new byte[0]);
                    values.put("product_id", record.g);
                    values.put("pseudonymous_id", record.h);
                    values.put("experiment_ids_clear_blob", record.i);
                    values.put("experiment_ids_encrypted_blob", record.j);
                    long insert = database.insert("events", null, values);

                    // Payloads larger than the blob limit are stored in numbered chunks
                    if (!inline) {
                        // For a 2500-byte payload and a 1000-byte limit, ceil(2.5) = 3 chunks:
                        // bytes [0,1000), [1000,2000) and [2000,2500), stored with sequence_num 1,
                        // 2 and 3. Numbering starts at 1.
                        int chunks = (int) Math.ceil((double) bytes.length / (double) maxBlobSize);
                        for (int i = 1; i <= chunks; i++) {
                            byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                            ContentValues payloadValues = new ContentValues();
                            payloadValues.put("event_id", Long.valueOf(insert));
                            payloadValues.put("sequence_num", Integer.valueOf(i));
                            payloadValues.put("bytes", chunk);
                            database.insert("event_payloads", null, payloadValues);
                        }
                    }

                    // Writes one event_metadata row per entry of record.f, linked by the new event
                    // row id; an empty map writes no rows.
                    for (Iterator iterator = Collections.unmodifiableMap(record.f).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    return insert;
                }
            }

            // Turns each row of the cursor into a StoredEvent paired with the TransportContext
            // from param2 and appends it to the caller's list in param1. Results come back only
            // through that list, so the method returns null.
            case 13: {
                SQLiteEventStore store = (SQLiteEventStore) owner;
                ArrayList list = (ArrayList) param1;
                TransportContext transportContext = (TransportContext) param2;
                Cursor cursor = (Cursor) o;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Column 7 nonzero marks an inline payload held in column 5; zero means the
                    // bytes must be rebuilt from event_payloads.
                    int isPacked = cursor.getInt(7) != 0 ? 1 : 0;
                    EventRecordBuilder builder = new EventRecordBuilder();
                    builder.h = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name is reported through ErrorReporter.h and ends the loop.
                    // Rows already added stay in the list, and later rows are not read.
                    if (transportName == null) {
                        ErrorReporter.h("Null transportName");
                        break;
                    }
                    builder.a = transportName;
                    builder.f = cursor.getLong(2);
                    builder.g = cursor.getLong(3);
                    if (isPacked != 0) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to SQLiteEventStore.f.
                        EncodingName encoding = encodingName == null ? SQLiteEventStore.f : new EncodingName(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.e = new EventPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        EncodingName encoding = encodingName == null ? SQLiteEventStore.f : new EncodingName(encodingName);
                        // Chunks are fetched for this event id ordered by sequence_num, so joining
                        // them restores the original order. For example, chunks of 1000, 1000 and
                        // 500 bytes fill a 2500-byte array at offsets 0, 1000 and 2000.
                        Cursor payloadCursor = store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] payloadBytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int total = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] blob = payloadCursor.getBlob(0);
                                chunks.add(blob);
                                total += blob.length;
                            }
                            payloadBytes = new byte[total];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // Closing in finally releases the chunk cursor even when reading a
                            // blob throws.
                            payloadCursor.close();
                        }
                        builder.e = new EventPayload(encoding, payloadBytes);
                    }
                    // Columns 6 and 8 to 11 are set on the builder only when not NULL, so missing
                    // values keep the builder's defaults.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.d = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.b = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.i = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.j = cursor.getBlob(11);
                    }
                    EventRecord record = builder.b();
                    list.add(new StoredEvent(id, transportContext, record));
                }
                return null;
            }

            // Groups dropped-event rows by backend name, then builds a SessionInfo from those
            // groups, the stored upload state, the cache size and store.e.
            default: {
                SQLiteEventStore store = (SQLiteEventStore) owner;
                HashMap map = (HashMap) param1;
                EventStoreResult eventResult = (EventStoreResult) param2;
                ArrayList results = (ArrayList) eventResult.c;
                Cursor cursor = (Cursor) o;
                store.getClass();
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    LogEventDroppedReason reason = LogEventDroppedReason.REASON_UNKNOWN;
                    // Matches the stored integer against getNumber() of six named reasons in turn.
                    // For example, a code equal to CACHE_FULL.getNumber() becomes CACHE_FULL, and
                    // a code matching none of them is logged and stays REASON_UNKNOWN.
                    if (reasonCode != reason.getNumber()) {
                        LogEventDroppedReason candidate = LogEventDroppedReason.MESSAGE_TOO_OLD;
                        if (reasonCode != candidate.getNumber()) {
                            candidate = LogEventDroppedReason.CACHE_FULL;
                            if (reasonCode != candidate.getNumber()) {
                                candidate = LogEventDroppedReason.PAYLOAD_TOO_BIG;
                                if (reasonCode != candidate.getNumber()) {
                                    candidate = LogEventDroppedReason.MAX_RETRIES_REACHED;
                                    if (reasonCode != candidate.getNumber()) {
                                        candidate = LogEventDroppedReason.INVALID_PAYLOD;
                                        if (reasonCode != candidate.getNumber()) {
                                            candidate = LogEventDroppedReason.SERVER_ERROR;
                                            if (reasonCode != candidate.getNumber()) {
                                                ApplyResult.k("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    }
                    long eventId = cursor.getLong(2);
                    // A backend gets its list the first time its name appears, and rows are
                    // appended in cursor order.
                    if (!map.containsKey(backendName)) {
                        map.put(backendName, new ArrayList());
                    }
                    ((List) map.get(backendName)).add(new LogEventDropped(eventId, reason));
                }
                // Each backend's list is wrapped as unmodifiable and added as a LogEventsByBackend
                // to the ArrayList held in eventResult.c.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int ignored = LogEventsByBackend.c;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List list = Collections.unmodifiableList((List) entry.getValue());
                    results.add(new LogEventsByBackend(key, list));
                }

                // The value from store.b.e() becomes the second argument of GlobalLogEventState,
                // next to the stored last_metrics_upload_ms.
                long now = store.b.e();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                GlobalLogEventState globalState;
                try {
                    // The single-row read runs in a transaction. The cursor is closed in the inner
                    // finally and the transaction is ended in the outer finally, whether or not it
                    // was marked successful.
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        globalState = new GlobalLogEventState(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                eventResult.b = globalState;

                // Uses the same page_size × page_count formula as case 12, but takes the maximum
                // from the shared EventStoreLimits.f rather than from the store's own limits in
                // store.d.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long size = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxSize = EventStoreLimits.f.a;

                CacheSizeInfo sizeInfo = new CacheSizeInfo(size, maxSize);
                eventResult.d = new CacheMetrics(sizeInfo);
                eventResult.e = (String) store.e.get();

                // The SessionInfo is built from the values just stored on eventResult, with the
                // backend list wrapped as unmodifiable.
                return new SessionInfo((GlobalLogEventState) eventResult.b, Collections.unmodifiableList(results), (CacheMetrics) eventResult.d, (String) eventResult.e);
            }
        }
    }

    /**
     * Stores the record in the writer's store by running apply case 12 through store.c, then calls
     * writer.a.D with the transport context, 1 and false. It returns null.
     */
    @Override
    public Object execute() {
        EventWriter writer = (EventWriter) this.owner;
        TransportContext transportContext = (TransportContext) this.param1;
        EventRecord record = (EventRecord) this.param2;
        SQLiteEventStore store = writer.d;
        store.getClass();
        EventPriority priority = transportContext.c;
        String transportName = record.a;
        String backendName = transportContext.a;
        String tag = ApplyResult.u("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built and logged only when debug logging is
        // enabled for the derived tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) store.c(new TaskDispatcherLibraryCopies(store, record, transportContext, (byte) 12))).getClass();
        writer.a.D(transportContext, 1, false);
        return null;
    }

    /**
     * Passes the stored a_2 value, the FormError held in param2 and the new error e to the static
     * a.c.
     */
    @Override
    public void onConsentFormLoadFailure(FormError e) {
        com.applovin.impl.privacy.cmp.a.c((com.applovin.impl.privacy.cmp.a) this.owner, (com.applovin.impl.privacy.cmp.a.a_2) this.param1, (FormError) this.param2, e);
    }

    /**
     * Passes the activity from param1 and the a_2 value from param2 to the static a.b once consent
     * info has updated.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b((com.applovin.impl.privacy.cmp.a) this.owner, (Activity) this.param1, (com.applovin.impl.privacy.cmp.a.a_2) this.param2);
    }

    /**
     * For types 8 and 9, o is a String name used to build and serialize a log event. For the
     * default type, o is not read, and the config comes from the Task in param1.
     */
    @Override
    public void onSuccess(Object o) {
        byte type = this.type;
        Object param2 = this.param2;
        Object param1 = this.param1;
        Object owner = this.owner;
        switch (type) {
            // Looks up a ProtoFieldMapper in the static map ProtoEncoder.h by key, applies it to
            // the builder created from context and name, and passes the serialized message bytes
            // to listener.c.
            case 8: {
                ProtoEncoder encoder = (ProtoEncoder) owner;
                EventContext context = (EventContext) param1;
                FieldKey key = (FieldKey) param2;
                String name = (String) o;
                TaggedListener listener = encoder.a;
                ProtoFieldMapper mapper = (ProtoFieldMapper) ProtoEncoder.h.get(key);
                LogEventBuilder builder = encoder.a(context, name);
                builder.p(mapper);
                listener.c(((LogEventMessage) builder.build()).toByteArray());
                return;
            }

            // Same flow as case 8, except the value comes from ProtoEncoder.i and is applied
            // through builder.l.
            case 9: {
                ProtoEncoder encoder = (ProtoEncoder) owner;
                EventContext context = (EventContext) param1;
                FieldKeyAlt keyAlt = (FieldKeyAlt) param2;
                String name = (String) o;
                TaggedListener listener = encoder.a;
                FieldValue value = (FieldValue) ProtoEncoder.i.get(keyAlt);
                LogEventBuilder builder = encoder.a(context, name);
                builder.l(value);
                listener.c(((LogEventMessage) builder.build()).toByteArray());
                return;
            }

            // A non-null config result is turned into rollouts by the factory in result.c, and a
            // ListenerNotifier of type 1 is posted to the executor in result.d. Only
            // RolloutException is caught and logged, so listening goes on; task.getResult() on a
            // task that did not succeed throws past this block.
            default: {
                EventStoreResult result = (EventStoreResult) owner;
                Task task = (Task) param1;
                ConfigListener subscriber = (ConfigListener) param2;
                RemoteConfigState remoteConfigState = (RemoteConfigState) o;
                try {
                    RemoteConfigState configState = (RemoteConfigState) task.getResult();
                    if (configState != null) {
                        RolloutsState rollouts = ((RolloutsStateFactory) result.c).f(configState);
                        ((Executor) result.d).execute(new ListenerNotifier(subscriber, rollouts, (byte) 1));
                    }
                } catch (RolloutException e) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
                }
                return;
            }
        }
    }

    /**
     * Branches 1 and the default return a Task built from earlier task results, while branch 2
     * copies one task's outcome into a TaskCompletionSource.
     */
    @Override
    public Object then(Task task) {
        byte type = this.type;
        URL url = null;
        Object param2 = this.param2;
        Object param1 = this.param1;
        Object owner = this.owner;
        switch (type) {
            // The auth token task is checked before the ID task, and a failure of either becomes a
            // failed Task whose ConfigException carries the original exception. On success it
            // opens the URL from fetcher.c(fetcher.n) and passes the connection, the installation
            // id and the token to fetcher.i.
            case 1: {
                ConfigFetcher fetcher = (ConfigFetcher) owner;
                Task authTask = (Task) param1;
                Task idTask = (Task) param2;
                Task resultTask;
                if (!authTask.isSuccessful()) {
                    resultTask = Tasks.forException(new ConfigException("Firebase Installations failed to get installation auth token for config update listener connection.", authTask.getException()));
                } else if (!idTask.isSuccessful()) {
                    resultTask = Tasks.forException(new ConfigException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                } else {
                    HttpURLConnection connection;
                    try {
                        try {
                            url = new URL(fetcher.c(fetcher.n));
                        } catch (MalformedURLException e) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                        }
                        connection = (HttpURLConnection) url.openConnection();
                        String token = ((InstallationToken) authTask.getResult()).a;
                        fetcher.i(connection, (String) idTask.getResult(), token);
                    } catch (IOException e) {
                        // An IOException from opening or setting up the connection returns a
                        // failed Task instead of throwing.
                        return Tasks.forException(new ConfigException("Failed to open HTTP stream connection", e));
                    }
                    resultTask = Tasks.forResult(connection);
                }
                return resultTask;
            }

            // trySetResult and trySetException do nothing if source is already complete, so the
            // first outcome wins. A task that neither succeeded nor failed flips the flag: the
            // first such call only sets it, and a later one cancels cancellationSource. The
            // returned Task is always completed with null.
            case 2: {
                TaskCompletionSource source = (TaskCompletionSource) owner;
                AtomicBoolean cancelled = (AtomicBoolean) param1;
                CancellationTokenSource cancellationSource = (CancellationTokenSource) param2;
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                } else if (cancelled.getAndSet(true)) {
                    cancellationSource.cancel();
                }
                return Tasks.forResult(null);
            }

            // Returns FALSE when the first task failed or gave null. It also returns FALSE when
            // the second task succeeded with a non-null state whose c equals the first's.
            // Otherwise the first state goes to updateTask.e.d and continues on updateTask.c with
            // a ConfigContinuation.
            default: {
                ConfigUpdateTask updateTask = (ConfigUpdateTask) owner;
                Task firstTask = (Task) param1;
                Task secondTask = (Task) param2;
                Task resultTask;
                if (firstTask.isSuccessful() && firstTask.getResult() != null) {
                    RemoteConfigState firstResult = (RemoteConfigState) firstTask.getResult();
                    if (secondTask.isSuccessful()) {
                        RemoteConfigState secondResult = (RemoteConfigState) secondTask.getResult();
                        if (secondResult != null && firstResult.c.equals(secondResult.c)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    resultTask = updateTask.e.d(firstResult).continueWith(updateTask.c, new ConfigContinuation(updateTask));
                } else {
                    resultTask = Tasks.forResult(Boolean.FALSE);
                }
                return resultTask;
            }
        }
    }

    /**
     * The owner is always cast to MediationServiceImpl. Type 6 calls its static a with the h and
     * s4 values, and any other type calls static h with the y2 and a_2 values; the String o goes
     * to both.
     */
    @Override
    public void a(Object o) {
        byte type = this.type;
        Object param2 = this.param2;
        Object param1 = this.param1;
        MediationServiceImpl service = (MediationServiceImpl) this.owner;
        switch (type) {
            case 6:
                MediationServiceImpl.a(service, (com.applovin.impl.mediation.h) param1, (com.applovin.impl.s4) param2, (String) o);
                return;
            default:
                MediationServiceImpl.h(service, (com.applovin.impl.y2) param1, (com.applovin.impl.mediation.ads.a.a_2) param2, (String) o);
                return;
        }
    }

    /**
     * Passes the owner, the postback listener, the String in param2, the flag and both String
     * arguments to the static l8.d, ignoring the type byte.
     */
    @Override
    public void a(boolean flag, Object first, Object second) {
        com.applovin.impl.l8.d((com.applovin.impl.l8) this.owner, (AppLovinPostbackListener) this.param1, (String) this.param2, flag, (String) first, (String) second);
    }

    /**
     * Type 18 passes the owner and params to the static p.d, and any other type passes them to q.c
     * with param1 as a List; j and r are passed on unchanged in both cases.
     */
    @Override
    public void a(com.applovin.impl.j2 j, com.applovin.impl.r2 r) {
        byte type = this.type;
        Object param2 = this.param2;
        Object param1 = this.param1;
        Object owner = this.owner;
        switch (type) {
            case 18:
                com.applovin.impl.p.d((com.applovin.impl.p) owner, (com.applovin.impl.sdk.k) param1, (com.applovin.impl.n) param2, j, r);
                return;
            default:
                com.applovin.impl.q.c((com.applovin.impl.q) owner, (List) param1, (com.applovin.impl.sdk.k) param2, j, r);
                return;
        }
    }
}
