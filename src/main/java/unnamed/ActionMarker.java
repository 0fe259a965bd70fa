package unnamed;

import java.io.IOException;

/**
 * The type several two-argument callbacks share, each implementing its own member: an object
 * encoder that writes a value's fields to an encoding sink, and a consumer of a value with its
 * context.
 */
public interface ActionMarker {
    default void encode(Object value, Object sink) throws IOException {
        throw new UnsupportedOperationException();
    }

    default void accept(Object value, Object context) {
        throw new UnsupportedOperationException();
    }
}
