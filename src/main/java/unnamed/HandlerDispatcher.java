/*
 * Keeps the handlers and callbacks of one dispatcher, built around a host callback and its own
 * HandlerQueue. register adds a handler only once, puts it at the front of the queue and links it
 * back to this dispatcher. enqueue and enqueueWithPriority add a callback to the pending set only
 * once and hand it to the queue with priority -1, 0 or 1. dispatch starts a round only while the
 * queue's g field is 0.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class HandlerDispatcher {
    public final MultiCallback host;
    public final HandlerQueue queue;
    public final LinkedHashSet registered;
    public final LinkedHashSet pending;

    public HandlerDispatcher(MultiCallback callback) {
        this.host = callback;
        this.queue = new HandlerQueue();
        new LinkedHashSet();
        this.registered = new LinkedHashSet();
        this.pending = new LinkedHashSet();
    }

    public static void register(HandlerDispatcher queue, EventHandler node) {
        // The getClass calls throw NullPointerException at once if the dispatcher or the handler
        // is null.
        queue.getClass();
        node.getClass();
        // add returns false for a handler already in the set, so a second registration with this
        // dispatcher does nothing.
        if (queue.registered.add(node)) {
            HandlerQueue nodeQueue = queue.queue;
            // A handler whose g field is already set goes to BundleCreator.q with an
            // already-registered message and is not queued.
            if (node.g != null) {
                BundleCreator.q(node, "' is already registered with a dispatcher", "Handler '");
            } else {
                // addFirst puts the newest handler ahead of earlier ones; g then points back to
                // this dispatcher, and b runs on the queue.
                nodeQueue.e.addFirst(node);
                node.g = queue;
                nodeQueue.b();
                return;
            }
        }

        // Register a handler only once.
    }

    public final void enqueue(DispatchCallback node) {
        if (this.pending.add(node)) {
            queue.a(this, node, -1);
        }
    }

    public final void enqueueWithPriority(PriorityCallback node, int i) {
        // Only priorities 0 and 1 are accepted; any other value goes to Checks.r with a message
        // and nothing is queued.
        if (i != 1 && i != 0) {
            Checks.r(CallbackHelper.concat(i, "Unsupported priority value: "));
            return;
        }
        if (this.pending.add(node)) {
            queue.a(this, node, i);
        }
    }

    public final void dispatch(DispatchCallback node, NavigationEvent eventObject) {
        HandlerQueue queue = this.queue;
        int i = queue.g;
        // A nonzero g means a round has already begun, so the call returns and leaves that round
        // as it is.
        if (i != 0) {
            return;
        }
        EventHandler start = queue.c(-1);
        // f, g and h are set before any handler is notified, so a dispatch made from inside a
        // handler returns at the check above.
        queue.f = start;
        queue.g = -1;
        queue.h = node;
        // With a null event, the round state is recorded but neither the first handler nor the
        // queue's a field is notified.
        if (eventObject != null) {
            if (start != null) {
                start.d = new InProgressState(eventObject, -1);
                start.d(eventObject);
            }
            queue.a.l(null, new InProgressState(eventObject, -1));
        }
    }
}
