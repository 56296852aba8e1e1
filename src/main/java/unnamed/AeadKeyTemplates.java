/*
 * Builds a set of static key-handling constants once, when the class loads. It creates a
 * PrimitiveFactory that ties AeadKey to AeadKeyData through PrimitiveCreator.INSTANCE. It also
 * creates key-type info that pairs a fixed type URL with AeadKeyData and symmetric key material.
 * It stores the shared KeyFormatFactory and KeyManagerEntry singletons and sets the key version to
 * 2.
 */
package unnamed;

public abstract class AeadKeyTemplates {
    public static final PrimitiveFactory registry;
    public static final KeyManagerInfo keyTypeInfo;
    public static final KeyFormatFactory keyFormatFactory;
    public static final KeyManagerEntry keyManagerEntry;
    public static final byte keyVersion;

    static {
        registry = new PrimitiveFactory(
                AeadKey.class,
                AeadKeyData.class,
                PrimitiveCreator.INSTANCE);
        KeyMaterialType materialType = KeyMaterialType.SYMMETRIC;
        KeyProto.defaultInstance();
        keyTypeInfo = new KeyManagerInfo(
                "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                AeadKeyData.class,
                materialType);
        keyFormatFactory = KeyFormatFactory.INSTANCE;
        keyManagerEntry = KeyManagerEntry.INSTANCE;
        keyVersion = 2;
    }
}
