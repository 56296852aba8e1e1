package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

/**
 * One value of the app's JSON tree: a RequestParams (object), a JsonArray, a JsonPrimitive
 * (string, number or boolean) or JsonNull. The getAs* methods convert as Gson's JsonElement does:
 * asking a value for a kind it is not throws, and the primitive getters are the primitive's own.
 * toString gives the value as JSON text.
 */
@JsonAdapter(ChatMessageData.Adapter.class)
public abstract class ChatMessageData {

    /**
     * Reads a whole JSON document into the tree, leniently as Gson's JsonParser does; empty text
     * gives JsonNull.
     *
     * @throws JsonSyntaxException when the text is no JSON or holds more than one value
     */
    public static ChatMessageData parse(String json) throws JsonSyntaxException {
        if (json.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            JsonReader in = new JsonReader(new StringReader(json));
            in.setLenient(true);
            ChatMessageData value = JsonArray.readValue(in);
            if (in.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return value;
        } catch (MalformedJsonException | NumberFormatException | java.io.EOFException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public boolean isJsonObject() {
        return this instanceof RequestParams;
    }

    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    public RequestParams getAsJsonObject() {
        if (isJsonObject()) {
            return (RequestParams) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public RequestParams getAsObject() {
        return getAsJsonObject();
    }

    public RequestParams asObject() {
        return getAsJsonObject();
    }

    public JsonArray getAsJsonArray() {
        if (isJsonArray()) {
            return (JsonArray) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public JsonArray getAsArray() {
        return getAsJsonArray();
    }

    public JsonArray asArray() {
        return getAsJsonArray();
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String asString() {
        return getAsString();
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int asInt() {
        return getAsInt();
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean asBoolean() {
        return getAsBoolean();
    }

    /** Reads any JSON value into the tree for Gson, and writes a value back as its JSON text. */
    public static final class Adapter extends TypeAdapter<ChatMessageData> {
        @Override
        public void write(JsonWriter out, ChatMessageData value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.toString());
            }
        }

        @Override
        public ChatMessageData read(JsonReader in) throws IOException {
            return JsonArray.readValue(in);
        }
    }
}
