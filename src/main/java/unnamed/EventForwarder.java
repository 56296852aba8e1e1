/*
 * Passes each received input event's value straight to the held dispatcher, adapting EventSink2 to
 * EventDispatcher.
 */
package unnamed;

public final class EventForwarder implements EventSink2 {

    public final EventDispatcher handler;

    public EventForwarder(EventDispatcher dispatcher) {
        handler = dispatcher;
    }

    @Override
    public final void onEvent(InputEvent2 event) {
        handler.dispatch(event.value);
    }
}
