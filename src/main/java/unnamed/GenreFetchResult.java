package unnamed;

import java.util.List;

/**
 * One genre fetch as the genre screen receives it: the request key, the genres found, the path
 * they sit under, and whether that path is a leaf.
 */
public final class GenreFetchResult {
    public final String key;
    public final List genres;
    public final List path;
    public final boolean isLeaf;

    public GenreFetchResult(String key, List genres, List path, boolean isLeaf) {
        this.key = key;
        this.genres = genres;
        this.path = path;
        this.isLeaf = isLeaf;
    }
}
