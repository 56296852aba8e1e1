/*
 * Concrete holder that only passes its one byte up to ByteRecordBase.
 */
package unnamed;

public final class BaseRecordHolder extends ByteRecordBase {

    public BaseRecordHolder(byte b) {
        super(b);
    }
}
