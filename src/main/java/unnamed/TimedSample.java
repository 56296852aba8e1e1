/*
 * Immutable sample of a position, a speed and an event time, copied from a TimedSampleBuilder when
 * it is constructed.
 */
package unnamed;

import java.util.Objects;

public final class TimedSample {
    public final long position;
    public final float speed;
    public final long eventTime;

    public TimedSample(TimedSampleBuilder builder) {
        this.position = builder.position;
        this.speed = builder.speed;
        this.eventTime = builder.eventTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimedSample) {
            TimedSample timedSample = (TimedSample) obj;
            // Speeds are compared with float ==, so a sample with a NaN speed is unequal even to a
            // copy of itself, and a speed of 0.0f equals -0.0f.
            return this.position == timedSample.position && this.speed == timedSample.speed && this.eventTime == timedSample.eventTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.position), Float.valueOf(this.speed), Long.valueOf(this.eventTime));
    }
}
