/*
 * Builds and dispatches analytics events for views, clicks and queries, and gathers touch input
 * for later clicks. Each log method fills a Container from eventBuilderFactory with the context,
 * view, label, metadata, a fresh session builder and an event type. It then builds the container
 * and dispatches through the built component's dispatcher. recordInput feeds a TouchHistory shared
 * through touchHistoryProvider, and logClick drains that history into the click's metadata; both
 * lock the same object. initialize runs an InitTask on the executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class AnalyticsEventLogger implements EventLogger {

    public final ExecutorService executor;

    public final ClientInfo clientProvider;

    public final ClientInfo sessionProvider;

    public final MetadataProvider metadataHelper;

    /**
     * Supplies the TouchHistory that recordInput fills and logClick drains; both lock the returned
     * object, so it must be the same instance on each call for touches to reach a click.
     */
    public final ClientInfo touchHistoryProvider;

    public final EventBuilderFactory eventBuilderFactory;

    public final ConfigFlags configFlags;

    public AnalyticsEventLogger(ExecutorService executor,
                                ClientInfo clientProvider,
                                ClientInfo sessionProvider,
                                MetadataProvider metadataHelper,
                                ClientInfo touchHistoryProvider,
                                EventBuilderFactory eventBuilderFactory,
                                ConfigFlags configFlags) {
        this.executor = executor;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.metadataHelper = metadataHelper;
        this.touchHistoryProvider = touchHistoryProvider;
        this.eventBuilderFactory = eventBuilderFactory;
        this.configFlags = configFlags;
    }

    @Override
    public final PendingResult logView(Context context, View view, Activity activity) {

        Container container = (Container) eventBuilderFactory.get();

        // Fails fast with a NullPointerException when context is null, before any container field
        // is set.
        context.getClass();

        container.context = context;

        container.view = view;

        container.activity = activity;

        // Enabled flags give a null label, disabled flags an empty one; clicks take their label
        // from the caller instead.
        String adEventLabel = this.configFlags.isEnabled() ? null : "";

        container.label = adEventLabel;

        // View metadata is computed on the calling thread, from this context and view, before
        // dispatch.
        container.metadata = this.metadataHelper.viewMetadata(context, view);

        // Each event gets its own new session builder, so no session state carries over between
        // calls.
        SessionInfoBuilder builder = SessionInfo2.newBuilder();
        builder.getClass();

        container.sessionBuilder = builder;

        EventType eventType = EventType.VIEW;
        eventType.getClass();

        container.eventType = eventType;

        // The PendingResult is whatever the dispatcher taken from the built component returns.
        return ((EventDispatcher2) ((DispatcherProvider) container.build().component).get()).dispatch();
    }

    @Override
    public final PendingResult logClick(Context context,
                                        String adEventLabel,
                                        View view) {

        ClientInfo provider = this.touchHistoryProvider;

        // Click metadata is fetched first so the touch data below can be added to it.
        HashMap metadata = this.metadataHelper.clickMetadata();

        TouchHistory tracker = (TouchHistory) provider.get();

        // Move the collected touch data into the metadata and reset the history
        synchronized (tracker) {

            // A touch-up is present only if recordInput saw one since the previous click drained
            // the history.
            MotionEvent motionEvent = tracker.lastUpEvent;

            if (motionEvent != null) {

                metadata.put("", motionEvent);
            }

            metadata.put("", tracker.stats);

            ArrayDeque events = tracker.events;

            // Copies the queue into an array, so clearing the queue below does not empty what went
            // into the metadata.
            metadata.put("", events.toArray(new TouchEventRecord[events.size()]));

            // The reset happens under the same lock as the reads, so a concurrent touch goes
            // wholly into this click or wholly into the next one.
            tracker.stats = new TouchStats();
            events.clear();

            MotionEvent lastUpEvent = tracker.lastUpEvent;

            if (lastUpEvent != null) {

                lastUpEvent.recycle();
                tracker.lastUpEvent = null;
            }
        }

        Container container = (Container) eventBuilderFactory.get();

        context.getClass();

        container.context = context;

        container.view = view;

        // Click events carry no activity, unlike view events.
        container.activity = null;

        container.label = adEventLabel;

        container.metadata = metadata;

        EventType eventType = EventType.CLICK;
        eventType.getClass();

        container.eventType = eventType;

        SessionInfoBuilder builder = SessionInfo2.newBuilder();
        builder.getClass();

        container.sessionBuilder = builder;

        return ((EventDispatcher2) ((DispatcherProvider) container.build().component).get()).dispatch();
    }

    @Override
    public final void recordInput(InputEvent inputEvent) {

        // Only motion events are tracked; key and other input events are ignored.
        if (inputEvent instanceof MotionEvent) {

            TouchHistory tracker = (TouchHistory) this.touchHistoryProvider.get();

            MotionEvent motionEvent = (MotionEvent) inputEvent;

            synchronized (tracker) {

                // Action 1 is ACTION_UP. The event is copied with MotionEvent.obtain because the
                // framework may recycle the original after dispatch.
                if (motionEvent.getAction() == 1) {

                    tracker.lastUpEvent = MotionEvent.obtain(motionEvent);
                }
                // Stats count every motion event, including those later evicted from the queue.
                tracker.stats.add(motionEvent);

                ArrayDeque events = tracker.events;

                // Keep only the most recent events
                if (events.size() >= 6) {

                    // Drops the oldest entry before adding, so the queue holds at most six; for
                    // example, the seventh touch evicts the first.
                    events.remove();
                }

                events.add(new TouchEventRecord(motionEvent));
            }
        }
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final PendingResult initialize() {

        InitTask initTask = new InitTask(this, (byte) 9);

        // Initialization runs on the executor through FutureUtils.submit, not on the calling
        // thread.
        return FutureUtils.submit(this.executor, initTask);
    }

    @Override
    public final PendingResult logQuery(Context context) {

        Container container = (Container) eventBuilderFactory.get();

        context.getClass();

        container.context = context;

        // Query events set no view, activity or label; those keep whatever value the container
        // starts with.
        container.metadata = this.metadataHelper.queryMetadata();

        SessionInfoBuilder builder = SessionInfo2.newBuilder();
        builder.getClass();

        container.sessionBuilder = builder;

        EventType eventType = EventType.QUERY;
        eventType.getClass();

        container.eventType = eventType;

        return ((EventDispatcher2) ((DispatcherProvider) container.build().component).get()).dispatch();
    }

    @Override
    public final int getType() {
        return 2;
    }
}
