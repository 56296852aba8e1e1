package unnamed;

/**
 * Low-level data sink contract.
 */
public interface ChunkSink {

    void write(byte[] data, int offset, int length, WriteCallback callback);
}
