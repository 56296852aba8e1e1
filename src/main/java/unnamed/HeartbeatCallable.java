/*
 * Runs one of two storage jobs chosen by kind, each holding the helper lock and then the storage
 * lock. Kind 0 reads all stored entries, queues their clearing, and returns them as a gzipped,
 * Base64-encoded JSON string. Any other kind queues a record of the current time, formatted by
 * formatDate, together with the current install id, and returns null.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final byte kind;
    public final HeartbeatHelper store;

    public HeartbeatCallable(HeartbeatHelper store, byte b) {
        this.kind = b;
        this.store = store;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                HeartbeatHelper helper = this.store;
                synchronized (helper) {
                    HeartbeatStorage heartbeatDatabase = (HeartbeatStorage) helper.storageProvider.get();
                    ArrayList<HeartbeatEntry> heartbeatInfoArragy = heartbeatDatabase.collectEntries();
                    synchronized (heartbeatDatabase) {
                        // Entries are read before the clear task is queued, so the payload holds
                        // what was stored at that point.
                        heartbeatDatabase.transactions.submit(new ClearEntriesTask(heartbeatDatabase));
                    }
                    JSONArray entries = new JSONArray();
                    for (int i = 0; i < heartbeatInfoArragy.size(); i++) {
                        HeartbeatEntry heartbeatInfo = heartbeatInfoArragy.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartbeatInfo.agent);
                        entry.put("dates", new JSONArray(heartbeatInfo.dates));
                        entries.put(entry);
                    }
                    JSONObject payload = new JSONObject();
                    // The payload is an object holding a heartbeats array of agent and dates
                    // objects, plus version "2".
                    payload.put("heartbeats", entries);
                    payload.put("version", "2");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // gzip the payload, then encode it as URL-safe Base64 without padding or wrapping
                    try (Base64OutputStream base64stream = new Base64OutputStream(bytes, 11)) {
                        try (GZIPOutputStream gzipOS = new GZIPOutputStream(base64stream)) {
                            // The gzip stream closes first and writes its trailer into the Base64
                            // stream, which then flushes its last encoded bytes; only after both
                            // closes does bytes hold the full string.
                            gzipOS.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    return bytes.toString("UTF-8");
                }
            default:
                HeartbeatHelper helper2 = this.store;
                synchronized (helper2) {
                    HeartbeatStorage heartbeatDatabase2 = (HeartbeatStorage) helper2.storageProvider.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The id is fetched outside the storage lock; only the date formatting and the
                    // task submission run under it.
                    String firebaseInstallationId = ((IdSource) helper2.idProvider.get()).getId();
                    synchronized (heartbeatDatabase2) {
                        String format = HeartbeatStorage.formatDate(currentTimeMillis);
                        IdEntry instance = new IdEntry(firebaseInstallationId);
                        heartbeatDatabase2.transactions.submit(new RecordEntryTask(heartbeatDatabase2, format, firebaseInstallationId, instance));
                    }
                }
                return null;
        }
    }
}
