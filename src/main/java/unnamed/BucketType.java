package unnamed;

/**
 * Station buckets of the radio directory, each searched with its own terms. The lower-cased name
 * is the bucket's ranking key.
 */
public enum BucketType {
    NEWS,
    TALK,
    SPORTS,
    RELIGIOUS,
    LOCAL
}
