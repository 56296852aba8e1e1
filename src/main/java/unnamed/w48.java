/*
 * A Gson type adapter for floating-point numbers in which numberType 0 selects double and any
 * other value selects float, for both reading and writing. A JSON null maps to a Java null in both
 * directions, and when lenient is true each written value first goes through a finiteness check.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class w48 extends JsonTypeAdapter {

  public final byte numberType;
  public final boolean lenient;

  public w48(byte numberType, boolean lenient) {
    this.numberType = numberType;
    this.lenient = lenient;
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    switch (numberType) {
      case 0:
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        return jsonReader.nextDouble();
      default:
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        // The value is read as a double and then narrowed, so 0.1 becomes the nearest float, and
        // magnitudes beyond the float range become Infinity.
        return (float) jsonReader.nextDouble();
    }
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    switch (numberType) {
      case 0:
        Number number = (Number) obj;
        if (number == null) {
          jsonWriter.nullValue();
          return;
        } else {
          double doubleValue = number.doubleValue();
          if (lenient) {
            NumberChecks.checkFinite(doubleValue);
          }
          jsonWriter.value(doubleValue);
          return;
        }
      default:
        Number number2 = (Number) obj;
        if (number2 == null) {
          jsonWriter.nullValue();
          return;
        } else {
          float floatValue = number2.floatValue();
          if (lenient) {
            NumberChecks.checkFinite(floatValue);
          }

          // Numbers that are not Float are rewrapped so the written text follows Float formatting;
          // for example, a Double 0.123456789 is written as 0.12345679.
          if (!(number2 instanceof Float)) {
            number2 = Float.valueOf(floatValue);
          }
          jsonWriter.value(number2);
          return;
        }
    }
  }
}
