/*
 * Holds one StateRef, created by passing a PositionUtils built from 0L to
 * androidx.compose.runtime.e.e.
 */
package unnamed;

public final class TimeStateHolder implements StateSource {
    public final StateRef state;

    public TimeStateHolder() {
        StateRef initState = androidx.compose.runtime.e.e(new PositionUtils(0L));
        this.state = initState;
    }

}
