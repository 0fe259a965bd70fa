package unnamed;

/** A parsed "bucket_" source key of RadioRepository: the bucket kind, and an optional country and genre. */
public final class BucketRequest {
    public final BucketType type;
    public final String country;
    public final String genre;

    public BucketRequest(BucketType type, String country, String genre) {
        this.type = type;
        this.country = country;
        this.genre = genre;
    }
}
