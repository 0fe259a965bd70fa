/*
 * Gives subclasses a toString that serializes the object with JsonElementWriter into a Gson
 * JsonWriter; an IOException is logged and yields null instead of text.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonSerializableBase {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(stringWriter);
            // Lenient mode lets the writer emit values such as NaN that strict JSON forbids.
            jsonWriter.setLenient(true);
            JsonElementWriter adapter = JsonElementWriter.INSTANCE;
            JsonElementWriter.write(jsonWriter, this);
            return stringWriter.toString();
        }
        catch(IOException exception) {
            Logger2.logThrowable(exception);
            return null;
        }
    }

}
