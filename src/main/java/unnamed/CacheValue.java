package unnamed;

import java.util.Objects;

/**
 * The button of an in-app message action (a CacheKey's payload): its text and its colour as a hex
 * string. Two buttons are equal when both match.
 */
public final class CacheValue {
    public final String text;
    public final String hexColor;

    public CacheValue(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheValue)) {
            return false;
        }
        CacheValue other = (CacheValue) obj;
        return Objects.equals(text, other.text) && Objects.equals(hexColor, other.hexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, hexColor);
    }
}
