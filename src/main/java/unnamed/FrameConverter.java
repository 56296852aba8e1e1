package unnamed;

/**
 * Turns a time in microseconds into a frame (sample) index of a stream.
 */
public interface FrameConverter {
    long convertToFrame(long timeUs);
}
