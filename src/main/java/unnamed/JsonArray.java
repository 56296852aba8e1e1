package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A JSON array of the app's JSON tree (ChatMessageData): the elements in order, open to the
 * callers as the list elements. Gson reads it through {@link Adapter}, so
 * gson.fromJson(text, JsonArray.class) gives the array with every element.
 */
@JsonAdapter(JsonArray.Adapter.class)
public class JsonArray extends ChatMessageData implements Iterable<ChatMessageData> {
    public final ArrayList<ChatMessageData> elements = new ArrayList<>();

    /** A null element is kept as JSON null. */
    public final void add(ChatMessageData element) {
        elements.add(element == null ? JsonNull.INSTANCE : element);
    }

    public final ChatMessageData get(int index) {
        return elements.get(index);
    }

    public final int size() {
        return elements.size();
    }

    @Override
    public final Iterator<ChatMessageData> iterator() {
        return elements.iterator();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
    }

    @Override
    public final int hashCode() {
        return elements.hashCode();
    }

    /** The elements as JSON text; each element writes itself. */
    @Override
    public final String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) out.append(',');
            out.append(elements.get(i));
        }
        return out.append(']').toString();
    }

    /**
     * Reads one JSON value of any kind into the tree: an object as RequestParams, an array as
     * JsonArray, a string, number or boolean as JsonPrimitive, null as JsonNull.
     */
    public static ChatMessageData readValue(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY: {
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    array.add(readValue(in));
                }
                in.endArray();
                return array;
            }
            case BEGIN_OBJECT: {
                RequestParams object = new RequestParams();
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    object.add(name, readValue(in));
                }
                in.endObject();
                return object;
            }
            case STRING:
                return new JsonPrimitive(in.nextString());
            case NUMBER:
                return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
            case BOOLEAN:
                return new JsonPrimitive(in.nextBoolean());
            case NULL:
                in.nextNull();
                return JsonNull.INSTANCE;
            default:
                throw new JsonSyntaxException("Unexpected " + in.peek() + " at " + in.getPath());
        }
    }

    /** Reads and writes the array as JSON text for Gson. */
    public static final class Adapter extends TypeAdapter<JsonArray> {
        @Override
        public void write(JsonWriter out, JsonArray value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.toString());
            }
        }

        @Override
        public JsonArray read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() != JsonToken.BEGIN_ARRAY) {
                throw new JsonSyntaxException("Expected a JSON array but was " + in.peek() + " at " + in.getPath());
            }
            return (JsonArray) readValue(in);
        }
    }
}
