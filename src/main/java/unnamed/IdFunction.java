package unnamed;

/**
 * The shared instance that PlaybackHelpers.smallCache (25) and largeCache (26) holds, chosen by kind. No code of the program reads that field or calls a
 * member of it, so it holds only its kind.
 */
public final class IdFunction {
    public final int kind;

    public IdFunction(int kind) {
        this.kind = kind;
    }
}
