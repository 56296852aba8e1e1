package unnamed;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;

/**
 * A JSON string, number or boolean of the app's JSON tree (ChatMessageData). The getters convert
 * as Gson's own JsonPrimitive does: a number or boolean reads as its text, a string holding a
 * number reads as that number.
 */
public final class JsonPrimitive extends ChatMessageData {
    /** A String, a Number or a Boolean. */
    public final Object value;

    public JsonPrimitive(String value) {
        this.value = value;
    }

    public JsonPrimitive(Number value) {
        this.value = value;
    }

    public JsonPrimitive(Boolean value) {
        this.value = value;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    @Override
    public String getAsString() {
        return value instanceof String ? (String) value : value.toString();
    }

    public Number getAsNumber() {
        return value instanceof Number ? (Number) value : new LazilyParsedNumber((String) value);
    }

    @Override
    public int getAsInt() {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public long getAsLong() {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(getAsString());
    }

    @Override
    public double getAsDouble() {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(getAsString());
    }

    /** A string is true only when it is "true", ignoring case. */
    @Override
    public boolean getAsBoolean() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JsonPrimitive)) return false;
        Object other = ((JsonPrimitive) o).value;
        // Numbers compare by value, so 1 and 1.0 (or an int and a long) are equal.
        if (value instanceof Number && other instanceof Number) {
            return new BigDecimal(value.toString()).compareTo(new BigDecimal(other.toString())) == 0;
        }
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        return value instanceof Number ? Double.hashCode(((Number) value).doubleValue()) : value.hashCode();
    }

    /** The value as JSON text: a string is quoted and escaped. */
    @Override
    public String toString() {
        if (!(value instanceof String)) return value.toString();
        try {
            StringWriter out = new StringWriter();
            new JsonWriter(out).value((String) value).flush();
            return out.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
