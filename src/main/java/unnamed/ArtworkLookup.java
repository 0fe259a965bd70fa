package unnamed;

/**
 * The request a notification artwork download was started for: the content resolver, the
 * ArtworkInfo asked for and the fallback artwork path. MetadataArtCallback checks a loaded bitmap
 * against it, so a late result for an older request is dropped.
 */
public final class ArtworkLookup {
    public final Object resolver;
    public final Object info;
    public final Object fallbackPath;
    public final int kind;

    public ArtworkLookup(Object resolver, Object info, Object fallbackPath, int kind) {
        this.resolver = resolver;
        this.info = info;
        this.fallbackPath = fallbackPath;
        this.kind = kind;
    }
}
