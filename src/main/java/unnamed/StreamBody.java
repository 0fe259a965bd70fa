package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP response, read as a stream.
 */
public abstract class StreamBody {
    public abstract InputStream openStream() throws IOException;
}
