/*
 * Background task for a diagnostics reporter, with the job chosen by mode. Mode 0 runs once per
 * reporter and gathers device, locale, app and sampling details into a base payload. That payload
 * is merged into the reporter's shared builder under payloadLock. Any other mode snapshots that
 * builder, drains the pending event list under eventsLock, and packs the events into payloads of
 * at most maxEventsPerPayload each. Every payload carries the base fields and is passed to
 * reporter.send.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DiagnosticsTask implements Runnable {
    /**
     * 0 selects the one-time base-info collection; every other value flushes pending events.
     */
    public final byte mode;
    public final DiagnosticsReporter reporter;

    public DiagnosticsTask(DiagnosticsReporter reporter, byte mode) {
        this.mode = mode;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        DiagnosticsReporter reporter = this.reporter;
        switch (this.mode) {
            case 0:
                // When reporting is disabled, && skips getAndSet, so started stays false and a
                // later enabled run can still collect. When enabled, only the first run sees
                // false.
                if (reporter.enabled && !reporter.started.getAndSet(true)) {
                    // basic information
                    Context context = reporter.context;
                    String apiKey = reporter.apiKey;
                    double sampleRate = reporter.sampleRate;
                    long initTimestamp = reporter.initTimestamp;
                    Locale locale = Locale.getDefault();

                    MessageBuilder baseBuilder = DiagnosticsPayload.newBuilder();
                    long sdkVersion = Build.VERSION.SDK_INT;
                    // copyOnWrite is called before every setter. The flush branch hands builders
                    // an instance that was made immutable and shared, so changes must not go to it
                    // directly.
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setSdkVersion(sdkVersion);
                    String model = Build.MODEL;
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setModel(model);
                    String language = locale.getLanguage();
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setLanguage(language);
                    String country = locale.getCountry();
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setCountry(country);
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setApiKey(apiKey);
                    String packageName = context.getPackageName();
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setPackageName(packageName);
                    baseBuilder.copyOnWrite();
                    ((DiagnosticsPayload) baseBuilder.instance).setInitTimestamp(initTimestamp);
                    // The interval is 1 / sampleRate truncated to int: 0.25 gives 4, and 0.3 gives
                    // 3. A rate of zero or below leaves the field unset and avoids dividing by
                    // zero.
                    if (sampleRate > 0.0d) {
                        baseBuilder.copyOnWrite();
                        ((DiagnosticsPayload) baseBuilder.instance).setSamplingInterval((int) (1.0d / sampleRate));
                    }

                    PackageManager packageManager = context.getPackageManager();
                    // Any failure to read the version code is ignored, which leaves that field
                    // unset.
                    try {
                        long versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
                        baseBuilder.copyOnWrite();
                        ((DiagnosticsPayload) baseBuilder.instance).setVersionCode(versionCode);
                    } catch (Exception e) {
                    }

                    try {
                        // Device type starts at 2. The checks run in order: automotive gives 5,
                        // watch gives 4, pc gives 7, and otherwise a television UI mode gives 6.
                        // The first match wins.
                        int deviceType = 2;
                        if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = 5;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = 4;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.pc")) {
                            deviceType = 7;
                        } else {
                            UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
                            // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION. A null service
                            // keeps the default.
                            if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
                                deviceType = 6;
                            }
                        }
                        baseBuilder.copyOnWrite();
                        ((DiagnosticsPayload) baseBuilder.instance).setDeviceType(deviceType);
                    } catch (RuntimeException e) {
                    }

                    DiagnosticsPayload baseInfo = (DiagnosticsPayload) baseBuilder.build();
                    // The merge happens under payloadLock because the flush branch reads the same
                    // builder under that lock.
                    synchronized (reporter.payloadLock) {
                        reporter.payloadBuilder.mergeFrom(baseInfo);
                    }
                }
                return;
            default:
                // send event
                MessageBuilder payloadBuilder;
                // A fresh builder is created from defaultInstance. The current message is made
                // immutable if needed and set as its instance, so the reporter's builder and this
                // copy share one frozen message.
                synchronized (reporter.payloadLock) {
                    MessageBuilder current = reporter.payloadBuilder;
                    MessageBuilder copy = (MessageBuilder) current.defaultInstance.dynamicMethod(MessageMethod.NEW_BUILDER, null);
                    boolean mutable = current.instance.isMutable();
                    LiteMessage instance = current.instance;
                    if (mutable) {
                        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
                        instance.markImmutable();
                        instance = current.instance;
                    }
                    copy.instance = instance;
                    payloadBuilder = (DiagnosticsPayloadBuilder) copy;
                }
                List exportedEvents;
                // The pending list is copied, cleared and flushScheduled reset within one
                // eventsLock hold. The loop below then works on the copy outside the lock.
                synchronized (reporter.eventsLock) {
                    ArrayList pendingEvents = reporter.pendingEvents;
                    exportedEvents = ImmutableLists.copyOf(pendingEvents);
                    pendingEvents.clear();
                    reporter.flushScheduled = false;
                }

                // The size check runs before each add, so a full payload is sent only once another
                // event arrives. Example: a limit of 50 with 120 events sends 50, 50, then 20
                // after the loop.
                int eventCount = 0;
                for (Object item : exportedEvents) {
                    PendingEvent event = (PendingEvent) item;
                    // Maybe it is needed to split into multiple payloads.
                    if (eventCount >= reporter.maxEventsPerPayload) {
                        reporter.send((DiagnosticsPayload) payloadBuilder.build());
                        // Only the events are cleared after a send, so the next payload still
                        // carries the base fields.
                        payloadBuilder.copyOnWrite();
                        ((DiagnosticsPayload) payloadBuilder.instance).clearEvents();
                        eventCount = 0;
                    }

                    // pack event data
                    MessageBuilder eventBuilder = DiagnosticsEvent.newBuilder();
                    eventBuilder.copyOnWrite();
                    ((DiagnosticsEvent) eventBuilder.instance).setStartTime(event.startTime);
                    eventBuilder.copyOnWrite();
                    ((DiagnosticsEvent) eventBuilder.instance).setEndTime(event.endTime);
                    eventBuilder.copyOnWrite();
                    ((DiagnosticsEvent) eventBuilder.instance).setValue(event.value);
                    String message = event.message;
                    if (message != null) {
                        eventBuilder.copyOnWrite();
                        ((DiagnosticsEvent) eventBuilder.instance).setMessage(message);
                    }
                    Throwable error = event.error;
                    // Status is 2 when the event has no error and 3 when it has one. The error
                    // class and stack trace are added only in the second case.
                    int status = error == null ? 2 : 3;
                    eventBuilder.copyOnWrite();
                    ((DiagnosticsEvent) eventBuilder.instance).setStatus(status);
                    if (error != null) {
                        String errorClass = error.getClass().getName();
                        eventBuilder.copyOnWrite();
                        ((DiagnosticsEvent) eventBuilder.instance).setErrorClass(errorClass);
                        String stackTrace;
                        // The stack trace is rendered through a PrintWriter into a StringWriter.
                        // An IOException from closing them falls back to an empty string.
                        try (StringWriter writer = new StringWriter(); PrintWriter printWriter = new PrintWriter(writer)) {
                            error.printStackTrace(printWriter);
                            stackTrace = writer.toString();
                        } catch (IOException e) {
                            stackTrace = "";
                        }
                        eventBuilder.copyOnWrite();
                        ((DiagnosticsEvent) eventBuilder.instance).setStackTrace(stackTrace);
                    }
                    DiagnosticsEvent eventData = (DiagnosticsEvent) eventBuilder.build();
                    payloadBuilder.copyOnWrite();
                    ((DiagnosticsPayload) payloadBuilder.instance).addEvent(eventData);
                    eventCount++;
                }

                // send the unsent events
                if (eventCount > 0) {
                    reporter.send((DiagnosticsPayload) payloadBuilder.build());
                    payloadBuilder.copyOnWrite();
                    ((DiagnosticsPayload) payloadBuilder.instance).clearEvents();
                }
                return;
        }
    }
}
