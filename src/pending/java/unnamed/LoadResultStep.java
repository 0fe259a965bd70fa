package unnamed;

/**
 * A load outcome handed to its host's report; kind 7 holds a resolved source's LoadResult.
 */
public final class LoadResultStep {
    public final int kind;
    public final Object value;

    public LoadResultStep(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
