/*
 * Wraps a ProtoMessage4 in a ProtoBuilder4 subclass for building.
 */
package unnamed;

public final class KeysetWrapperBuilder extends ProtoBuilder4 {
    public KeysetWrapperBuilder(ProtoMessage4 protoMessage4) {
        super(protoMessage4);
    }
}
