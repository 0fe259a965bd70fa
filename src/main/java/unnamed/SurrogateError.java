package unnamed;

/**
 * Thrown when text holds a surrogate char without its pair, which UTF-8 cannot encode.
 */
public final class SurrogateError extends IllegalArgumentException {
    public SurrogateError(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
