/*
 * Builds a single shared SeekTable at class load from fixed kind bytes.
 */
package unnamed;

public abstract class SerializationDefaults {
    public static final SeekTable serializer;

    static {
        ByteCommandArgs args = new ByteCommandArgs((byte) 21);
        IndexedAction action = new IndexedAction((byte) 10);
        serializer = new SeekTable(args, action, (byte) 27);
    }
}
