package unnamed;

/**
 * A chunk of data with a type.
 */
public interface TypedChunk {
    int getType();
}
