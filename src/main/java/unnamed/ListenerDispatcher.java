/*
 * Keeps a list of distinct ListenerCallback objects and fans attach, update and detach events out
 * to them along with the constructor's notifyFlag. attach must run before notifyUpdate and detach,
 * because it stores the RequestState they pass on; detach clears it afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ListenerDispatcher implements ListenerRegistry {
    public int listenerCount;
    public final ArrayList listeners;
    public RequestState current;
    public final boolean notifyFlag;

    public ListenerDispatcher(boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
        this.listeners = new ArrayList(1);
    }

    public final void prepare(RequestState current) {
        for (int i = 0; i < this.listenerCount; i++) {
            listeners.get(i);
        }
    }

    /**
     * current is assigned before the loop, so a listener that reads this dispatcher during
     * onAttach sees the new state.
     */
    public final void attach(RequestState current) {
        this.current = current;
        for (int i = 0; i < this.listenerCount; i++) {
            ((ListenerCallback) listeners.get(i)).onAttach(this, current, notifyFlag);
        }
    }

    public final void notifyUpdate(int selected) {
        RequestState current = this.current;
        String sharedValue = SharedStrings.VALUE;
        for (int i = 0; i < this.listenerCount; i++) {
            ((ListenerCallback) listeners.get(i)).onUpdate(current, notifyFlag, selected);
        }
    }

    public final void detach() {
        RequestState current = this.current;
        String sharedValue = SharedStrings.VALUE;
        for (int i = 0; i < this.listenerCount; i++) {
            ((ListenerCallback) listeners.get(i)).onDetach(current, notifyFlag);
        }
        this.current = null;
    }

    /**
     * Duplicates, judged by equals, are ignored, so listenerCount stays equal to the list size.
     */
    @Override
    public final void addListener(ListenerCallback listener) {
        Objects.requireNonNull(listener);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            this.listenerCount = this.listenerCount + 1;
        }
    }
}
