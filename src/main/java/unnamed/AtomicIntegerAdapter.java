package unnamed;

import com.google.gson.JsonSyntaxException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gson adapter that reads and writes AtomicInteger as a plain JSON number.
 */
public class AtomicIntegerAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            // nextInt throws NumberFormatException for a value that does not fit an int, such as
            // 1.5; it is rethrown as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // The object must be an AtomicInteger or the cast throws.
        jsonWriter.value(((AtomicInteger) o).get());
    }
}
