/*
 * Gson type adapter that stores a LocalDateTime (kind 0) or an OffsetTime (any other kind) as a
 * JSON object with two named parts. Each part is read and written by one of the two delegate
 * adapters, and their roles depend on kind. Reading accepts the keys in any order and skips
 * unknown keys. Each part goes to FieldChecks.checkPresent before the value is built. Writing
 * always emits the two keys in a fixed order.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeTypeAdapter extends JsonTypeAdapter {
    /**
     * 0 selects LocalDateTime with the keys date and time; every other value selects OffsetTime
     * with the keys time and offset.
     */
    public final byte kind;
    /**
     * Handles the date part for kind 0 and the time part otherwise.
     */
    public final JsonTypeAdapter firstAdapter;
    /**
     * Handles the time part for kind 0 and the offset part otherwise.
     */
    public final JsonTypeAdapter secondAdapter;

    public DateTimeTypeAdapter(JsonTypeAdapter firstAdapter, JsonTypeAdapter secondAdapter, byte kind) {
        super();
        this.kind = kind;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                reader.beginObject();
                LocalDate date = null;
                LocalTime time = null;
                // If a key appears twice, the later value wins. Example: {"time":…,"x":5,"date":…}
                // yields both parts and skips x.
                while (reader.peek() != JsonToken.END_OBJECT) {
                    String nextName = reader.nextName();
                    if (nextName.equals("date")) {
                        date = (LocalDate) this.firstAdapter.read(reader);
                    } else if (nextName.equals("time")) {
                        time = (LocalTime) this.secondAdapter.read(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                FieldChecks.checkPresent(date, "date", reader);
                FieldChecks.checkPresent(time, "time", reader);
                return LocalDateTime.of(date, time);
            default:
                reader.beginObject();
                LocalTime time2 = null;
                ZoneOffset offset = null;
                while (reader.peek() != JsonToken.END_OBJECT) {
                    String nextName2 = reader.nextName();
                    if (nextName2.equals("time")) {
                        time2 = (LocalTime) this.firstAdapter.read(reader);
                    } else if (nextName2.equals("offset")) {
                        offset = (ZoneOffset) this.secondAdapter.read(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                FieldChecks.checkPresent(time2, "time", reader);
                FieldChecks.checkPresent(offset, "offset", reader);
                return OffsetTime.of(time2, offset);
        }
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                // The value must match the type for this kind. Any other type throws
                // ClassCastException, and a null value fails on toLocalDate.
                LocalDateTime dateTime = (LocalDateTime) value;
                writer.beginObject();
                writer.name("date");
                this.firstAdapter.write(writer, dateTime.toLocalDate());
                writer.name("time");
                this.secondAdapter.write(writer, dateTime.toLocalTime());
                writer.endObject();
                break;
            default:
                OffsetTime offsetTime = (OffsetTime) value;
                writer.beginObject();
                writer.name("time");
                this.firstAdapter.write(writer, offsetTime.toLocalTime());
                writer.name("offset");
                this.secondAdapter.write(writer, offsetTime.getOffset());
                writer.endObject();
                break;
        }
    }
}
