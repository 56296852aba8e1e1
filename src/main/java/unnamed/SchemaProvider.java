package unnamed;

/**
 * Provides a {@link ProtoMessageSchema} for a class and tells whether a class is supported.
 */
public interface SchemaProvider {
    /**
     * Returns the schema for messages of the given class.
     */
    ProtoMessageSchema schemaFor(Class clazz);
    /**
     * Reports whether the class is supported.
     */
    boolean isSupported(Class clazz);
}
