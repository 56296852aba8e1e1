package unnamed;

public abstract class WorkEnumSwitchMaps {
    /**
     * Each table maps an enum ordinal to a case number from 1 upward. Unlisted constants keep 0
     * and take the default branch.
     */
    public static final int[] $SwitchMap$unnamed$WorkState;
    public static final int[] $SwitchMap$unnamed$BackoffMode;
    public static final int[] $SwitchMap$unnamed$NetworkRequirement;
    public static final int[] $SwitchMap$unnamed$QuotaExceededPolicy;

    static {
        // Each array is sized from its enum's values(), so the index always fits.
        int[] stateMapping = new int[WorkState.values().length];
        try {
            // A constant missing at runtime raises NoSuchFieldError. It is caught, so only that
            // slot stays 0 and class initialization still succeeds.
            stateMapping[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkState.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkState.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$WorkState = stateMapping;
        // The four tables are independent; their order in this block has no effect.
        int[] backoffMapping = new int[BackoffMode.values().length];
        try {
            backoffMapping[BackoffMode.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            backoffMapping[BackoffMode.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$BackoffMode = backoffMapping;
        int[] networkMapping = new int[NetworkRequirement.values().length];
        try {
            networkMapping[NetworkRequirement.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkRequirement.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkRequirement.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkRequirement.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkRequirement.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$NetworkRequirement = networkMapping;
        // Only two policies are mapped; any other QuotaExceededPolicy constant yields 0.
        int[] quotaMapping = new int[QuotaExceededPolicy.values().length];
        try {
            quotaMapping[QuotaExceededPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            quotaMapping[QuotaExceededPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$QuotaExceededPolicy = quotaMapping;
    }
}
