/*
 * Holds shared static ChaCha20-Poly1305 key objects: a SYMMETRIC legacy key manager, a
 * key-to-primitive factory and a key serializer.
 */
package unnamed;

public abstract class ChaCha20Templates {

    public static final LegacyKeyManager chaCha20Template;
    public static final PrimitiveFactory keyTypeMap = new PrimitiveFactory(ChaChaKey.class, DataSourceAdapter.class);
    public static final KeySerializer parameterSet = new KeySerializer((byte)4);

    static {
        KeyMaterialKind materialType = KeyMaterialKind.SYMMETRIC;
        // The result is discarded, but the static call forces ChaChaKeyProto's class to load
        // before the manager is built.
        ChaChaKeyProto.parser();
        chaCha20Template = new LegacyKeyManager("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", materialType);
    }
}
