/*
 * Abstract converter that reads a value from a Gson JSON stream and writes one back.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class ReadWriteAdapter {
    public abstract Object read(JsonReader input) throws java.io.IOException;

    public abstract void write(JsonWriter output, Object value) throws java.io.IOException;
}
