/*
 * Keeps one WaiterEvent in a final field; toString prints the event inside "WaiterEB(" and ")".
 */
package unnamed;

public final class WaiterEventWrapper {

    public final WaiterEvent event;

    public WaiterEventWrapper(WaiterEvent event) {
        this.event = event;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.event + ")";
    }
}
