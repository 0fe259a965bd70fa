package unnamed;

/**
 * Reports an index outside a collection's bounds.
 */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void report(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }
}
