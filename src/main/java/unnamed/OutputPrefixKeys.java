/*
 * Registers serialization for the AES-SIV parameter and key types under their type URL, and
 * converts between Variant and OutputPrefixType. Each spec or key class is paired with a
 * serializer, and the type URL with a matching parser, so objects can become stored records and be
 * read back. Both lookup maps are built once at class load and wrapped as unmodifiable.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class OutputPrefixKeys {

    public static final KeySpecEntry aesSivKeyManager;

    public static final KeyTypeEntry aesSivKeyTemplate;

    public static final KeyFormatManager aesSivFormatManager;

    public static final KeyTemplateEntry aesSivKeyFormat;

    public static final Map outputPrefixByVariant;

    public static final Map variantByOutputPrefix;

    static {

        KeyTypeUrl aesSivKey = KeyTypeUrls.of("type.googleapis.com/google.crypto.tink.AesSivKey");

        Class specClass = AesSivSpec.class;

        SerializerFunctions specSerializer = new SerializerFunctions((byte) 18);

        aesSivKeyManager = new KeySpecEntry(specClass, specSerializer);

        ParserFunctions specParser = new ParserFunctions((byte) 18);

        aesSivKeyTemplate = new KeyTypeEntry(aesSivKey, specParser);

        Class keyFormatClass = KeyFormat.class;

        KeySerializerFunctions keyFormatSerializer = new KeySerializerFunctions((byte) 18);

        aesSivFormatManager = new KeyFormatManager(keyFormatClass, keyFormatSerializer);

        KeyParserFunctions keyFormatParser = new KeyParserFunctions((byte) 18);

        aesSivKeyFormat = new KeyTemplateEntry(aesSivKey, keyFormatParser);

        // This direction covers three variants. The reverse map below adds LEGACY, so the two are
        // not symmetric: LEGACY reads as CRUNCHY, but CRUNCHY maps back only to CRUNCHY.
        HashMap map = new HashMap();
        OutputPrefixType raw = OutputPrefixType.RAW;
        Variant none = Variant.NO_PREFIX;

        map.put(none, raw);
        OutputPrefixType tink = OutputPrefixType.TINK;
        Variant tinkVariant = Variant.TINK;

        map.put(tinkVariant, tink);
        OutputPrefixType crunchy = OutputPrefixType.CRUNCHY;
        Variant crunchyVariant = Variant.CRUNCHY;

        map.put(crunchyVariant, crunchy);

        outputPrefixByVariant = Collections.unmodifiableMap(map);

        EnumMap enumMap = new EnumMap(OutputPrefixType.class);

        enumMap.put(raw, none);
        enumMap.put(tink, tinkVariant);
        enumMap.put(crunchy, crunchyVariant);
        // LEGACY keys are read as CRUNCHY
        enumMap.put(OutputPrefixType.LEGACY, crunchyVariant);

        variantByOutputPrefix = Collections.unmodifiableMap(enumMap);
    }

    public static Variant getVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {

        Map variants = variantByOutputPrefix;

        // Any type other than RAW, TINK, CRUNCHY or LEGACY is rejected, with a message carrying
        // the type's number.
        if (!variants.containsKey(outputPrefixType)) {
            throw new GeneralSecurityException(CallbackHelper.concat(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
        return (Variant) variants.get(outputPrefixType);
    }
}
