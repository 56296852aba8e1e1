package unnamed;

/**
 * Holds the screen a result is shown on (target, a PoliceActivity) until DispatchTask2 (opcode 1)
 * shows it on the UI thread.
 */
public final class DisplayState {
    public final Object target;

    public DisplayState(Object target) {
        this.target = target;
    }
}
