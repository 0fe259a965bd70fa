package unnamed;

/**
 * Fetches the stations of one bucket term (RadioRepository "bucket_" keys: "news", "talk radio", ...) as a tag,
 * from every source, for RadioDirectoryRepository.fetchParallel.
 */
public final class BucketTermFetcher implements OneArgFunction {
    public final RadioDirectoryRepository api;
    public final int limit;
    public final int kind;

    public BucketTermFetcher(RadioDirectoryRepository api, int limit, int kind) {
        this.api = api;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object term) {
        return this.api.fetchByTag((String) term, this.limit, 0, StationSourceMode.BOTH);
    }
}
