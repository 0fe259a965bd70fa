package unnamed;

/**
 * The request id of a delete that may need the user's consent.
 */
public final class CacheKey2 {
    public final long id;

    public CacheKey2(long id) {
        this.id = id;
    }
}
