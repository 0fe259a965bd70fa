package unnamed;

import com.google.gson.stream.JsonWriter;

/**
 * A field that a ReflectiveTypeAdapter binds to a JSON name: whether a read fills it, and how its
 * value is written.
 */
public abstract class ReflectiveField {
    public final boolean deserialized;

    protected ReflectiveField(boolean deserialized) {
        this.deserialized = deserialized;
    }

    /** Writes this field of source to writer. */
    public abstract void write(JsonWriter writer, Object source) throws IllegalAccessException, java.io.IOException;
}
