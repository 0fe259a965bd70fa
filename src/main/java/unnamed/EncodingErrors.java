package unnamed;

/**
 * Reports that encoded text did not fit its output.
 */
public final class EncodingErrors {
    private EncodingErrors() {
    }

    public static void failWriting(char c, long position) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
    }
}
