package unnamed;

/**
 * The shared instance that PlaybackHelper.DEFAULT_LAMBDA (17) holds, chosen by kind. No code of the program reads that field or calls a
 * member of it, so it holds only its kind.
 */
public final class LambdaGroup {
    public final int kind;

    public LambdaGroup(int kind) {
        this.kind = kind;
    }
}
