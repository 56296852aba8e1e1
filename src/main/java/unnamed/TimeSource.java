/*
 * Source with two long readings: a timestamp, and one computed from a serialNumber.
 */
package unnamed;

public interface TimeSource extends BaseSource {
    long getTimestamp();

    long getOffsetTimestamp(long serialNumber);
}
