/*
 * Mutable holder for a key, a value and a list of entries, with field-by-field equality and a
 * matching hashCode in which nulls equal nulls.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class KeyValueHolder {
    public String key;
    public String value;
    public List entries;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof KeyValueHolder)) {
            return false;
        }

        KeyValueHolder other = (KeyValueHolder) obj;

        return Objects.equals(key, other.key) &&
                Objects.equals(value, other.value) &&
                Objects.equals(entries, other.entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, value, entries);
    }
}
