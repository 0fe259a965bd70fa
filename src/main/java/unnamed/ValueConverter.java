package unnamed;

import java.io.IOException;

/**
 * Converts a value from one form to another, e.g. a request parameter to a request body.
 */
public interface ValueConverter {
    Object convert(Object value) throws IOException;
}
