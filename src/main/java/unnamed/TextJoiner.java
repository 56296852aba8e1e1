package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.Objects;

import emotion.onekm.utils.json.GsonManager;

/**
 * Joins parts with a separator, and holds the small static helpers the API managers and adapters
 * share: building short strings, reading a reply's "result" and mapping JSON to model classes.
 */
public class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }

    /**
     * The parts' text in order, with the separator between two parts only.
     */
    public String join(Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        if (iterator.hasNext()) {
            sb.append(stringify(iterator.next()));
            while (iterator.hasNext()) {
                sb.append(separator);
                sb.append(stringify(iterator.next()));
            }
        }
        return sb.toString();
    }

    /**
     * A part as text: a CharSequence as it is, anything else by toString. A null part throws.
     */
    public static CharSequence stringify(Object part) {
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    // ---------- short strings

    /**
     * prefix, then value, then suffix: join(5, "~", " sec") gives "~5 sec".
     */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends value, then text, to builder and returns the whole builder's text.
     */
    public static String join(long value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTo(long value, String text, StringBuilder builder) {
        return join(value, text, builder);
    }

    public static String appendToString(long value, String text, StringBuilder builder) {
        return join(value, text, builder);
    }

    /**
     * Takes the next element, which callers reach only when it cannot be handled, and gives the
     * error to throw for it.
     */
    public static RuntimeException nextAsError(Iterator<?> iterator) {
        Object next = iterator.next();
        return new ClassCastException("Unexpected element: " + (next == null ? "null" : next.getClass().getName()));
    }

    // ---------- JSON

    /**
     * The reply's "result" when it is an object; null for null text, bad syntax or any other
     * shape.
     */
    public static ChatMessageData parse(String json) {
        ChatMessageData result = parseResult(json);
        return result != null && result.isJsonObject() ? result : null;
    }

    public static ChatMessageData parseJson(String json) {
        return parse(json);
    }

    /**
     * The "result" of a list reply, the object that holds the list and its paging ("clubList",
     * "hasMore", "untilId"), as ClubSearchListActivity reads it; else null.
     */
    public static ChatMessageData parseListJson(String json) {
        ChatMessageData result = parseResult(json);
        return result != null && result.isJsonObject() ? result : null;
    }

    /**
     * The reply's "result" member of any kind; null for null text, bad syntax or no object.
     */
    private static ChatMessageData parseResult(String json) {
        if (json == null) return null;
        ChatMessageData root;
        try {
            root = ChatMessageData.parse(json);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return root.isJsonObject() ? root.getAsJsonObject().get("result") : null;
    }

    /**
     * Maps element to an instance of type with the app's Gson; a null element gives null.
     */
    public static <T> T fromJson(ChatMessageData element, Class<T> type) {
        return element == null ? null : GsonManager.getInstance().getGson().fromJson(element.toString(), type);
    }

    public static <T> T convert(ChatMessageData element, Class<T> type) {
        return fromJson(element, type);
    }
}
