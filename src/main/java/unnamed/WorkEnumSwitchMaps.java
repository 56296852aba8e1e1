/*
 * Builds four lookup tables from WorkManager enum ordinals to case numbers used by switch
 * statements: work state, backoff policy, network type and out-of-quota policy. Each table is
 * sized from its enum's values and filled at class load. Each constant is set in its own try, so a
 * missing constant leaves only its own slot at 0. A switch on these tables reads 0 for any
 * constant not listed here.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

public abstract class WorkEnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$WorkState;
    public static final int[] $SwitchMap$unnamed$BackoffMode;
    public static final int[] $SwitchMap$unnamed$NetworkRequirement;
    public static final int[] $SwitchMap$unnamed$QuotaExceededPolicy;

    static {
        // Case numbers are fixed by listing order, not by ordinal: RUNNING always reads 2,
        // whatever its position in the enum.
        int[] stateMapping = new int[WorkInfo.State.values().length];
        try {
            stateMapping[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$WorkState = stateMapping;
        // Only EXPONENTIAL and LINEAR get cases, 1 and 2.
        int[] backoffMapping = new int[BackoffPolicy.values().length];
        try {
            backoffMapping[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            backoffMapping[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$BackoffMode = backoffMapping;
        // NetworkType gets cases 1 to 5; any constant outside these five reads 0 and falls to a
        // switch's default.
        int[] networkMapping = new int[NetworkType.values().length];
        try {
            networkMapping[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            networkMapping[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$NetworkRequirement = networkMapping;
        // Any OutOfQuotaPolicy other than these two reads 0.
        int[] quotaMapping = new int[OutOfQuotaPolicy.values().length];
        try {
            quotaMapping[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            quotaMapping[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$QuotaExceededPolicy = quotaMapping;
    }
}
