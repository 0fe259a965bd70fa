package unnamed;

/**
 * Fetches the stations of one bucket term (RadioRepository "bucket_" keys: "news", "talk radio", ...) as a tag,
 * from every source, for RadioDirectoryRepository.fetchParallel. Kind 1 searches the stations of one artist name
 * (the artist fallback of a genre list).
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
        if (this.kind == 1) {
            return this.api.searchByQuery((String) term, this.limit, StationSourceMode.BOTH);
        }
        return this.api.fetchByTag((String) term, this.limit, 0, StationSourceMode.BOTH);
    }
}
