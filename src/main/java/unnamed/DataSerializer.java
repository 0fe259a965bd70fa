package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads and writes a stored value as bytes, with the value to use when nothing is stored.
 */
public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input) throws CorruptionException;

    void writeTo(Object value, NonClosingOutputStream output) throws IOException;
}
