package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: named members kept in insertion order. It serves both as the body of a request
 * (the put* methods; the number ones take the value first, then the key) and as a parsed object
 * of a response. Gson reads it through {@link Adapter}, so gson.fromJson(text, RequestParams.class)
 * gives the object with all of its members.
 */
@JsonAdapter(RequestParams.Adapter.class)
public final class RequestParams extends ChatMessageData {
    public final LinkedHashMap<String, ChatMessageData> members = new LinkedHashMap<>();

    /** An object holding key = value. */
    public static RequestParams of(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    /** An object holding key1 = value1 and key2 = value2. */
    public static RequestParams of(String key1, String value1, String key2, String value2) {
        RequestParams params = of(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /**
     * An object of Gson's tree, as the chat SDK (com.velmeren) reads its replies, in the app's
     * tree; null for null or JSON null.
     */
    public static RequestParams fromGson(JsonElement object) {
        return object == null || object.isJsonNull() ? null : (RequestParams) ChatMessageData.parse(object.toString());
    }

    /** The object in Gson's tree, as the chat SDK builds its requests. */
    public final JsonObject toGson() {
        return JsonParser.parseString(toString()).getAsJsonObject();
    }

    public final void add(String property, ChatMessageData value) {
        members.put(property, value == null ? JsonNull.INSTANCE : value);
    }

    public final void addProperty(String property, String value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public final void addProperty(String property, Number value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public final void addProperty(String property, Boolean value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public final void put(String property, String value) {
        addProperty(property, value);
    }

    public final void putString(String property, String value) {
        addProperty(property, value);
    }

    public final void putBoolean(String property, Boolean value) {
        addProperty(property, value);
    }

    public final void putNumber(Number value, String property) {
        addProperty(property, value);
    }

    public final void putInt(Number value, String property) {
        addProperty(property, value);
    }

    public final void putDouble(Number value, String property) {
        addProperty(property, value);
    }

    public final void putValue(Number value, String property) {
        addProperty(property, value);
    }

    public final void addNumber(Number value, String property) {
        addProperty(property, value);
    }

    public final boolean has(String property) {
        return members.containsKey(property);
    }

    public final ChatMessageData get(String property) {
        return members.get(property);
    }

    public final ChatMessageData getElement(String property) {
        return members.get(property);
    }

    public final ChatMessageData getMember(String property) {
        return members.get(property);
    }

    public final JsonArray getArray(String property) {
        return (JsonArray) members.get(property);
    }

    public final RequestParams getAsJsonObject(String property) {
        return (RequestParams) members.get(property);
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof RequestParams && ((RequestParams) o).members.equals(members));
    }

    @Override
    public final int hashCode() {
        return members.hashCode();
    }

    /** The members as JSON text; each value writes itself. */
    @Override
    public final String toString() {
        try {
            StringWriter out = new StringWriter();
            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();
            for (Map.Entry<String, ChatMessageData> entry : members.entrySet()) {
                writer.name(entry.getKey()).jsonValue(String.valueOf(entry.getValue()));
            }
            writer.endObject();
            writer.flush();
            return out.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads and writes the object as JSON text for Gson. */
    public static final class Adapter extends TypeAdapter<RequestParams> {
        @Override
        public void write(JsonWriter out, RequestParams value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.toString());
            }
        }

        @Override
        public RequestParams read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() != JsonToken.BEGIN_OBJECT) {
                throw new JsonSyntaxException("Expected a JSON object but was " + in.peek() + " at " + in.getPath());
            }
            return (RequestParams) JsonArray.readValue(in);
        }
    }
}
