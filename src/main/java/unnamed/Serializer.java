package unnamed;

/**
 * Marks a serializer of one type of value.
 */
public interface Serializer {
    int getId();
}
