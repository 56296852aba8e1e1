/*
 * Holds one shared protobuf-lite map entry template whose key and value are both strings
 * defaulting to empty, for reuse by map<string, string> fields.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntryLite STRING_MAP_DEFAULT =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
