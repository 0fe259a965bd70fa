package unnamed;

import com.google.gson.stream.JsonReader;

public abstract class ReadWriteAdapter {
    public abstract Object read(JsonReader input) throws java.io.IOException;

    public abstract void write(ValueWriter output, Object value);
}
