package unnamed;

/**
 * Marks a primitive list whose values can be added to another list without boxing checks.
 */
public interface ProtobufList {
}
