/*
 * One recursive method turns a value into JSON tokens on a Gson JsonWriter, so nested ItemLists
 * become nested arrays and each item goes back through the same type checks.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Writes a JSON value tree: an ItemList as an array of its items, and each plain value as itself. */
public final class JsonElementWriter {
    public static final JsonElementWriter INSTANCE = new JsonElementWriter();

    private JsonElementWriter() {
    }

    public static void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof ItemList) {
            writer.beginArray();
            for (Object item : (ItemList) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof JsonElement) {
            Streams.write((JsonElement) value, writer);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else {
            // Any other object is written as a JSON string of its String.valueOf text; Number and
            // Boolean are tested first, so 3 stays the number 3 rather than "3".
            writer.value(String.valueOf(value));
        }
    }
}
