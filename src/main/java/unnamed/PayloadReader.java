/*
 * Contract for payload readers that are set up through init, fed packet data with flags, and
 * reset; read may throw MalformedDataException.
 */
package unnamed;

public interface PayloadReader
{
    public abstract void init(xw7 timestampAdjuster, ci2 output, z28 idGenerator);

    public abstract void read(int packetFlags, ByteArrayReader data) throws MalformedDataException;

    public abstract void reset();
}
