package unnamed;

/**
 * JSON null of the app's JSON tree (ChatMessageData): one shared instance, which RequestParams
 * and JsonArray keep for a null member or element.
 */
public final class JsonNull extends ChatMessageData {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }

    @Override
    public String toString() {
        return "null";
    }
}
