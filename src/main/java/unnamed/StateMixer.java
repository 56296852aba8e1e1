package unnamed;

/**
 * One transform pass over a block of state: reads input and writes output.
 */
public interface StateMixer {
    void process(byte[] input, byte[] output);
}
