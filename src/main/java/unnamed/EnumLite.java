package unnamed;

/**
 * Enum whose constants carry a wire number.
 */
public interface EnumLite {
    int getNumber();
}
