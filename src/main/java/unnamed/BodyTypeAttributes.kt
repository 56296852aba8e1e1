/*
 * Holds one shared attribute key named BodyTypeAttributeKey. Its type descriptor pairs the
 * TypeDescriptor class with that class's reflected type, taken from typeOf.
 */
package unnamed

import kotlin.reflect.typeOf

public abstract class BodyTypeAttributes {
    public companion object {
        @JvmField
        public val bodyTypeAttributeKey: TypedAttributeKey =
            TypedAttributeKey(
                "BodyTypeAttributeKey",
                TypeDescriptor(
                    TypeDescriptor::class,
                    try {
                        typeOf<TypeDescriptor>()
                    } catch (e: Throwable) {
                        // If typeOf throws, the key is still built, but the descriptor carries a
                        // null type instead of failing class initialisation.
                        null
                    }
                )
            )
    }
}
