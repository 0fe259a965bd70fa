package unnamed;

/**
 * A radio genre as the genre list stores it: its id, its parent's id (null for a top genre), its
 * name, whether it has sub-genres, its station count when known, the source it came from and the
 * category key it was listed under.
 */
public final class GenreRecord {
    public final String id;
    public final String parentId;
    public final String name;
    public final boolean hasChildren;
    public final Integer stationCount;
    public final SourceType sourceType;
    public final String key;

    public GenreRecord(String id, String parentId, String name, boolean hasChildren, Integer stationCount, SourceType sourceType, String key) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.hasChildren = hasChildren;
        this.stationCount = stationCount;
        this.sourceType = sourceType;
        this.key = key;
    }
}
