/*
 * Runs one of five background tasks, chosen by the kind byte that each constructor fixes: a file
 * download that reports progress to a Handler, an HTTP request whose result goes to a
 * VerificationCallback, forwarding a load error to a listener, and two user-property queries
 * against a measurement service client. The six generic Object fields are reused with different
 * types per kind, so each case in run() casts them back to what its constructor stored. Only the
 * download writes these fields while running, and its active flag doubles as its cancel switch.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestWorker implements Runnable {
    // Selects which task run() performs.
    public final byte kind;
    /**
     * For the download, target holds the destination path, payload the URL and holder the
     * DownloadHandler; the other kinds store constructor arguments under the same field names.
     */
    public Object target;
    public Object payload;
    public Object holder;
    /**
     * In the download, true while the transfer may continue; in every other kind, a boolean passed
     * through unchanged to the call that case makes.
     */
    public boolean active;
    /**
     * The open file output stream during a download; for the other kinds, the callback, media
     * info, receiver or app info object given to the constructor.
     */
    public Object sink;
    /**
     * Holds the input stream during a download, the request body for kind 1, the IOException for
     * kind 2 and the service client for kinds 3 and 4.
     */
    public Object stream;

    /**
     * Kind 1: active selects POST, in which case payload is the optional Content-Type and stream
     * the body to send; otherwise the connection keeps its default method.
     */
    public RequestWorker(HttpRequestOptions holder, String target, VerificationCallback sink, boolean active,
            String payload, byte[] stream) {
        kind = 1;
        this.holder = holder;
        this.target = target;
        this.sink = sink;
        this.active = active;
        this.payload = payload;
        this.stream = stream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String path = (String) this.target;
                String url = (String) this.payload;
                Handler handler = (DownloadHandler) this.holder;
                try {
                    // The connection is wrapped by Firebase Performance instrumentation before
                    // use; the setup that follows only runs when that result is non-null.
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                            .openConnection());
                    byte[] buffer = new byte[1024];
                    this.stream = null;
                    if (connection != null) {
                        // Connect and read timeouts are both 15000 ms; a stalled socket surfaces
                        // as an IOException and takes the failure path below.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setUseCaches(false);
                        this.stream = connection.getInputStream();
                        this.active = true;
                    }
                    // This is -1 when the server sends no length, which later selects the progress
                    // text without a percentage.
                    int contentLength = connection.getContentLength();
                    File file = new File(path);
                    this.sink = new FileOutputStream(file);
                    int total = 0;
                    while (true) {
                        boolean running = this.active;
                        InputStream input = (InputStream) this.stream;
                        // Clearing the active flag from outside cancels the download.
                        if (!running) {
                            if (input != null) {
                                input.close();
                            }
                            FileOutputStream output = (FileOutputStream) this.sink;
                            if (output == null) {
                                return;
                            }
                            output.close();
                            return;
                        }
                        // read returns -1 at end of stream; the check below also treats 0 as the
                        // end.
                        int read = input.read(buffer);
                        // Normal end: both streams are closed and cleared, the handler gets what
                        // 200 with the saved path, and active is cleared so the worker reads as
                        // idle.
                        if (read <= 0) {
                            ((InputStream) this.stream).close();
                            ((FileOutputStream) this.sink).close();
                            this.stream = null;
                            this.sink = null;
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(200, path));
                            }
                            this.active = false;
                            return;
                        }
                        // A body starting with '<' is an HTML page rather than the expected file.
                        if (total == 0 && buffer[0] == 60) {
                            throw new IOException();
                        }
                        ((FileOutputStream) this.sink).write(buffer, 0, read);
                        total += read;
                        // Without a handler the bytes are still written; only progress messages
                        // are skipped.
                        if (handler == null) {
                            continue;
                        }
                        // Progress uses what 100; when the size is unknown the text is just the
                        // running byte count followed by a fixed suffix.
                        Message message = handler.obtainMessage(100, total + " \uc9c4\ud589\uc911");
                        // With a known length the text includes a percentage; for example 512 of
                        // 2048 bytes gives "512 / 2048 (25.00%) ".
                        if (contentLength > -1) {
                            message = handler.obtainMessage(100,
                                    total + " / " + contentLength + String.format(" (%.2f%%) ",
                                    (float) total / contentLength * 100.0F));
                        }
                        handler.sendMessage(message);
                    }
                } catch (IOException e) {
                    this.active = false;
                    closeQuietly(this.stream);
                    closeQuietly(this.sink);
                    this.stream = null;
                    this.sink = null;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(400, url.substring(url.lastIndexOf('/') + 1).trim()));
                    }
                    return;
                }
            }
            case 1: {
                HttpRequestOptions options = (HttpRequestOptions) this.holder;
                String url = (String) this.target;
                VerificationCallback callback = (VerificationCallback) this.sink;
                boolean post = this.active;
                String contentType = (String) this.payload;
                byte[] body = (byte[]) this.stream;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                    Objects.requireNonNull(connection);
                    // A DeferredTask wrapping the connection is registered on the callback's task,
                    // when there is one, to run on the options executor; the finally block below
                    // disconnects the connection whatever the outcome.
                    DeferredTask disconnectTask = new DeferredTask(connection, (byte) 26);
                    ExecutorService executor = options.executor;
                    ListenableTask task = callback.task;
                    if (task != null) {
                        task.addListener(disconnectTask, executor);
                    }
                    // The user agent and one timeout value come from the options; the timeout
                    // applies to both connect and read.
                    connection.setRequestProperty("User-Agent", options.userAgent);
                    int timeout = (int) options.timeout;
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (post) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        if (contentType != null) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        // The body goes through a buffered stream that try-with-resources closes
                        // before the response code is requested.
                        try (OutputStream out = new BufferedOutputStream(outputStream)) {
                            out.write(body);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    InputStream inputStream;
                    // Codes of 400 and above are read from the error stream, which may be null,
                    // leaving an empty body; a 404 therefore still reaches onSuccess with its
                    // code.
                    if (responseCode < 400) {
                        inputStream = connection.getInputStream();
                    } else {
                        inputStream = connection.getErrorStream();
                    }
                    byte[] responseBody;
                    try (InputStream in = inputStream; ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                        if (in != null) {
                            byte[] chunk = new byte[4096];
                            while (true) {
                                int read = in.read(chunk);
                                if (read == -1) {
                                    break;
                                }
                                buffer.write(chunk, 0, read);
                            }
                            responseBody = buffer.toByteArray();
                        } else {
                            responseBody = new byte[0];
                        }
                    }
                    // onSuccess receives any HTTP status; only thrown exceptions reach onError.
                    callback.onSuccess(new HttpResult(responseCode, responseBody));
                } catch (SocketTimeoutException e) {
                    String message = e.getMessage();
                    callback.onError(new TimeoutException("Timeout: " + message));
                } catch (Throwable t) {
                    callback.onError(t);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            case 2: {
                // The pair carries the window index and period key; every other listener argument
                // comes straight from the fields set by the kind-2 constructor.
                Pair pair = (Pair) this.payload;
                int windowIndex = (Integer) pair.first;
                PeriodKey periodKey = (PeriodKey) pair.second;
                ((LoadErrorListener) ((LoadErrorDispatcher) this.target).source.listener)
                        .onLoadError(windowIndex, periodKey, (LoadEventDetails) this.holder, (LoadMediaInfo) this.sink,
                                (IOException) this.stream, this.active);
                return;
            }
            case 3: {
                String second = (String) this.payload;
                String first = (String) this.target;
                BundleCallback receiver = (BundleCallback) this.sink;
                MeasurementServiceClient client = (MeasurementServiceClient) this.stream;
                AppMeasurementImpl measurement = (AppMeasurementImpl) client.host;
                // Starts empty so the receiver still gets an empty Bundle when the service is
                // missing or the call fails; the finally block sends it even after the early
                // return.
                Bundle bundle = new Bundle();
                try {
                    MeasurementService service = client.service;
                    if (service == null) {
                        DiagnosticLogger logger = measurement.logger;
                        AppMeasurementImpl.checkInitialized(logger);
                        logger.errorLog.report(first, second,
                                "Failed to get user properties; not connected to service");
                        return;
                    }
                    // Each returned property is copied under its name using the first non-null of
                    // stringValue, longValue and doubleValue, checked in that order; a property
                    // with none is left out, and a later duplicate name overwrites an earlier one.
                    List list = service.queryUserPropertiesForApp(first, second, this.active, (zzr) this.holder);
                    Bundle properties = new Bundle();
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            zzpl property = (zzpl) iterator.next();
                            String stringValue = property.e;
                            String name = property.b;
                            if (stringValue != null) {
                                properties.putString(name, stringValue);
                                continue;
                            }
                            Long longValue = property.d;
                            if (longValue != null) {
                                properties.putLong(name, longValue);
                                continue;
                            }
                            Double doubleValue = property.g;
                            if (doubleValue != null) {
                                properties.putDouble(name, doubleValue);
                            }
                        }
                    }
                    bundle = properties;
                    // Only reached after a successful query, so this post-call step is skipped
                    // when the remote call throws.
                    client.afterServiceCall();
                } catch (RemoteException e) {
                    DiagnosticLogger logger = measurement.logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.errorLog.report(first, e, "Failed to get user properties; remote exception");
                } finally {
                    MeasurementUtils utils = measurement.utils;
                    AppMeasurementImpl.checkComponent(utils);
                    utils.sendBundle(receiver, bundle);
                }
                return;
            }
            default: {
                // Handles kind 4 and any other value. The result is set while holding the
                // reference's monitor, and the finally block calls notify on it, so a thread
                // waiting on that same reference wakes once a list, possibly empty, has been
                // stored.
                AtomicReference reference = (AtomicReference) this.holder;
                synchronized (reference) {
                    try {
                        MeasurementServiceClient client = (MeasurementServiceClient) this.stream;
                        MeasurementService service = client.service;
                        if (service != null) {
                            if (TextUtils.isEmpty(null)) {
                                zzr appInfo = (zzr) this.sink;
                                reference.set(service.queryUserPropertiesForApp((String) this.target,
                                        (String) this.payload, this.active, appInfo));
                            } else {
                                reference.set(service.queryUserProperties(null, (String) this.target,
                                        (String) this.payload, this.active));
                            }
                            client.afterServiceCall();
                        } else {
                            DiagnosticLogger logger = ((AppMeasurementImpl) client.host).logger;
                            AppMeasurementImpl.checkInitialized(logger);
                            logger.errorLog.reportArgs(
                                    "(legacy) Failed to get user properties; not connected to service",
                                    null, (String) this.target, (String) this.payload);
                            // Without a service connection the reference gets an empty list
                            // instead of staying unset, so the waiting thread always sees a
                            // result.
                            reference.set(Collections.EMPTY_LIST);
                        }
                    } catch (RemoteException e) {
                        // A remote failure is logged with the first query string and likewise
                        // leaves an empty list in the reference.
                        DiagnosticLogger logger = ((AppMeasurementImpl) ((MeasurementServiceClient) this.stream).host).logger;
                        AppMeasurementImpl.checkInitialized(logger);
                        logger.errorLog.reportArgs("(legacy) Failed to get user properties; remote exception", null,
                                (String) this.target, e);
                        ((AtomicReference) this.holder).set(Collections.EMPTY_LIST);
                    } finally {
                        ((AtomicReference) this.holder).notify();
                    }
                }
                return;
            }
        }
    }

    /**
     * Closes only objects that implement Closeable, so null and other types are ignored, and
     * discards any IOException from close so the remaining cleanup still runs.
     */
    private static void closeQuietly(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Kind 0 starts with every slot unset; target (the path) and payload (the URL) must be
     * assigned before run, and holder may hold a DownloadHandler or stay null, because the
     * download casts these fields directly.
     */
    public RequestWorker() {
        kind = 0;
    }

    /**
     * Kind 2 stores its arguments only to hand them to the listener in run.
     */
    public RequestWorker(LoadErrorDispatcher target, Pair payload, LoadEventDetails holder, LoadMediaInfo sink,
            IOException stream, boolean active) {
        kind = 2;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
        this.sink = sink;
        this.stream = stream;
        this.active = active;
    }

    /**
     * Kind 3 delivers the user properties to the receiver as a Bundle built from the returned
     * list.
     */
    public RequestWorker(MeasurementServiceClient stream, String target, String payload, zzr holder, boolean active,
            BundleCallback sink) {
        kind = 3;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
        this.active = active;
        this.sink = sink;
        this.stream = stream;
    }

    /**
     * Kind 4 makes the same query as kind 3, but delivers the raw result list through the shared
     * AtomicReference instead of a callback.
     */
    public RequestWorker(MeasurementServiceClient stream, AtomicReference holder, String target, String payload,
            zzr sink, boolean active) {
        kind = 4;
        this.holder = holder;
        this.target = target;
        this.payload = payload;
        this.sink = sink;
        this.active = active;
        this.stream = stream;
    }
}
