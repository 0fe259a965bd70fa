package unnamed;

/**
 * One song of a backed-up local playlist or of the favourites: its media store id, its path (for
 * matching on another device) and when it was added (for playlist items, its order).
 */
public final class FallbackEntry {
    public long songId;
    public String songPath;
    public long addedAt;
}
