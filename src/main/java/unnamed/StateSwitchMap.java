package unnamed;

// Maps TaskStatus constants to the case numbers used by switch statements over them.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$TaskStatus = new int[TaskStatus.values().length];

    static {
        // Each entry is guarded, so a constant missing at runtime leaves 0, which falls to the
        // default branch.
        try {
            $SwitchMap$unnamed$TaskStatus[TaskStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TaskStatus[TaskStatus.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
