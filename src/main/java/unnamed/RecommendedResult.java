package unnamed;

/**
 * The result of loading recommended stations: the entry it was loaded for, how many stations came,
 * and the failure if the load failed.
 */
public final class RecommendedResult {
    public final Object cacheKey;
    public final int count;
    public final Throwable error;

    public RecommendedResult(Object cacheKey, int count, Throwable error) {
        this.cacheKey = cacheKey;
        this.count = count;
        this.error = error;
    }
}
