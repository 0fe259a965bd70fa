package unnamed;

/**
 * Converts one value into another.
 */
public interface ObjectConverter {
    Object transform(Object value) throws java.io.IOException;
}
