/*
 * Gson adapter that reads a JSON value into a BigDecimal through TextUtils2.E and writes a
 * BigDecimal back out as a JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends JsonTypeAdapter
{
    @Override
    public final Object b(JsonReader in) throws IOException
    {
        // A JSON null is consumed and gives null without reaching the parser.
        if(in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // nextString accepts both JSON strings and numbers, so "1.50" and 1.50 both reach the
        // parser as text.
        String numberText = in.nextString();
        try
        {
            return TextUtils2.E(numberText);
        }
        catch(NumberFormatException e)
        {
            // The message carries the bad text and the path of the value just read, and the
            // NumberFormatException is kept as the cause.
            throw new JsonSyntaxException("Failed parsing '" + numberText + "' as BigDecimal; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public final void c(JsonWriter out, Object value) throws IOException
    {
        out.value((BigDecimal) value);
    }
}
