/*
 * Registers AES-SIV support with the crypto registries during class initialisation, turning a
 * GeneralSecurityException into an ExceptionInInitializerError. The key type manager and one
 * wrapper are always registered. If RegistrationGuard.shouldSkip is true, registration stops
 * there. Otherwise, when the non-FIPS algorithm check passes, it registers parameter and key
 * serializers and parsers, a second wrapper, two named parameter templates, a primitive
 * constructor, a key creator and a key manager. When the check fails, Errors.fail is called with a
 * FIPS-mode message.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivRegistrar {
    static {
        int version = CryptoInit.version;
        try {
            registerAesSiv();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAesSiv() throws GeneralSecurityException {
        WrapperRegistry registry = WrapperRegistry.INSTANCE;
        registry.registerKeyTypeManager(SivSerializers.keyTypeManager);
        registry.registerWrapper(SivSerializers.wrapper);
        if (RegistrationGuard.shouldSkip()) {
            return;
        }

        LegacyWrapper legacyWrapper = SivKeySupport.wrapper;
        if (FipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            ParametersSerializer parametersSerializer = SivProtoSerialization.parametersSerializer;
            SerializationRegistry serialization = SerializationRegistry.INSTANCE;
            serialization.registerParametersSerializer(SivProtoSerialization.parametersSerializer);
            serialization.registerParametersParser(SivProtoSerialization.parametersParser);
            serialization.registerKeySerializer(SivProtoSerialization.keySerializer);
            serialization.registerKeyParser(SivProtoSerialization.keyParser);
            registry.registerWrapper(SivKeySupport.wrapper);

            // named parameter presets
            ParametersTemplates templates = ParametersTemplates.INSTANCE;
            HashMap map = new HashMap<>();
            map.put("AES256_SIV", SivParameterPresets.aes256Siv);
            SivParametersBuilder builder = SivKeyParameters.builder();
            // The RAW template uses a 64-byte key, the size AES-SIV needs for two AES-256 keys,
            // and sets the RAW variant.
            builder.setKeySizeBytes(64);
            builder.variant = SivVariant.RAW;
            map.put("AES256_SIV_RAW", builder.build());
            // The templates registry receives only an unmodifiable view of the two entries,
            // "AES256_SIV" and "AES256_SIV_RAW".
            templates.registerTemplates(Collections.unmodifiableMap(map));

            PrimitiveConstructors.INSTANCE.register(SivKeySupport.primitiveConstructor, SivKeyParameters.class);
            KeyCreators.INSTANCE.register(SivKeySupport.keyCreator, SivKeyParameters.class);

            KeyManagers.INSTANCE.register(SivKeySupport.keyManager, true);
            return;
        }
        Errors.fail("Registering AES SIV is not supported in FIPS mode");
    }
}
