package unnamed;

/**
 * The value ValueSupplier3 gives for a kind it has no case for. The only such supplier the program
 * builds (kind 29, handed to StationPlaybackController) is never asked for a value, and no code
 * says what it would give.
 */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static Object defaultValue() {
        // No code of the program calls it (see above).
        throw new UnsupportedOperationException("ArrayChecks.defaultValue: not in the first commit");
    }
}
