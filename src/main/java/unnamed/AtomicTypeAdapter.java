/*
 * Gson type adapter for AtomicLong and AtomicLongArray that does no number parsing itself: every
 * long is read or written through the delegate adapter. The kind byte fixes which of the two
 * shapes an instance handles, so read and write on the same instance always agree on the JSON
 * form.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends JsonTypeAdapter {

    public final JsonTypeAdapter delegate;
    /**
     * Kind 0 handles an AtomicLongArray as a JSON array; any other value handles a single
     * AtomicLong as one JSON value.
     */
    public final byte kind;

    public AtomicTypeAdapter(JsonTypeAdapter delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (this.kind) {
            case 0:
                // Elements are buffered first because an AtomicLongArray has a fixed length that
                // is only known after endArray; for example [3, 5] fills a two-element list, then
                // a length-2 array.
                ArrayList<Long> list = new ArrayList();
                in.beginArray();
                while (in.hasNext()) {
                    // The delegate must yield a Number or the cast throws ClassCastException;
                    // longValue truncates fractions, so 2.9 becomes 2.
                    list.add(((Number) this.delegate.read(in)).longValue());
                }
                in.endArray();
                int length = list.size();
                AtomicLongArray array = new AtomicLongArray(length);
                for (int i = 0; i < length; i++) {
                    array.set(i, (Long) list.get(i));
                }
                return array;

            default:
                // An empty JSON array is valid in the array branch and yields a zero-length
                // AtomicLongArray.
                return new AtomicLong(((Number) this.delegate.read(in)).longValue());
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        switch (this.kind) {
            case 0:

                AtomicLongArray atomicLongArray = (AtomicLongArray) value;
                out.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.delegate.write(out, atomicLongArray.get(i));
                }
                out.endArray();
                break;

            default:

                this.delegate.write(out, ((AtomicLong) value).get());
                break;
        }
    }
}
