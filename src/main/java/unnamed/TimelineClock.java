/*
 * Tracks a value that steps by a fixed size and is retargeted within optional bounds, using
 * TIME_UNSET as the marker for every absent field. advance moves currentValue forward by stepSize,
 * capped at upperBound. resolveTarget picks a target from pendingValue or a clamped minValue and,
 * when the target changes, resets the current value and the seek fields.
 */
package unnamed;

public final class TimelineClock {
    /**
     * Marker for an unset field; a bound that holds it is skipped by the checks below.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long baseValue;

    public final long stepSize;

    public long lowerBound;
    public long upperBound;
    public long minValue;
    public long pendingValue;
    public long pendingSeek;
    public long resolvedValue;
    public long currentValue;
    public float speed;
    public long seekStart;
    public long seekEnd;

    public TimelineClock(long baseValue, long stepSize) {
        this.baseValue = baseValue;
        this.stepSize = stepSize;
        lowerBound = TIME_UNSET;
        upperBound = TIME_UNSET;
        minValue = TIME_UNSET;
        pendingValue = TIME_UNSET;
        speed = 1.0f;
        pendingSeek = TIME_UNSET;
        resolvedValue = TIME_UNSET;
        currentValue = TIME_UNSET;
        seekStart = TIME_UNSET;
        seekEnd = TIME_UNSET;
    }

    public final void advance() {
        if (currentValue == TIME_UNSET) {
            return;
        }
        // With current 900, step 200 and upper bound 1000, the result is 1000 rather than 1100;
        // pendingSeek is cleared either way.
        long next = currentValue + stepSize;
        currentValue =
                upperBound != TIME_UNSET && next > upperBound ? upperBound : next;
        pendingSeek = TIME_UNSET;
    }

    public final void resolveTarget() {
        long target = minValue;
        if (target != TIME_UNSET) {
            // pendingValue overrides minValue and is not clamped, but it is used only when
            // minValue is set.
            if (pendingValue != TIME_UNSET) {
                target = pendingValue;
            } else {
                // Clamp to whichever bounds are set
                if (lowerBound != TIME_UNSET && target < lowerBound) {
                    target = lowerBound;
                }
                if (upperBound != TIME_UNSET && target > upperBound) {
                    target = upperBound;
                }
            }
        }
        // An unchanged target returns early and leaves currentValue and the seek state untouched.
        if (resolvedValue == target) {
            return;
        }
        resolvedValue = target;
        currentValue = target;
        seekStart = TIME_UNSET;
        seekEnd = TIME_UNSET;
        pendingSeek = TIME_UNSET;
    }
}
