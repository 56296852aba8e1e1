/*
 * Two model use cases, each mapped to a short lower-case key and an upper-case use-case name.
 */
package unnamed;

public enum MtmlUseCase {
    MTML_INTEGRITY_DETECT, MTML_APP_EVENT_PREDICTION;

    /**
     * For example, MTML_APP_EVENT_PREDICTION gives "app_event_pred" and MTML_INTEGRITY_DETECT
     * gives "integrity_detect".
     */
    public final String toKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "integrity_detect";
            case MTML_APP_EVENT_PREDICTION:
                return "app_event_pred";
            default:
                SuspendIntrinsics.unreachable();
                return null;
        }
    }

    /**
     * The name for prediction is shortened to "MTML_APP_EVENT_PRED", so it differs from the
     * constant's own name().
     */
    public final String toUseCase() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "MTML_INTEGRITY_DETECT";
            case MTML_APP_EVENT_PREDICTION:
                return "MTML_APP_EVENT_PRED";
            default:
                SuspendIntrinsics.unreachable();
                return null;
        }
    }
}
