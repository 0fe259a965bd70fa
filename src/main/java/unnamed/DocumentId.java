package unnamed;

import java.util.List;

/**
 * A document's key: its full path (collection, id, ...). Keys order by segment, so keys that share
 * a parent collection sort next to each other.
 */
public final class DocumentId implements Comparable {
    public final FilePath path;

    public DocumentId(FilePath path) {
        this.path = path;
    }

    /** The collection path that holds this document. */
    public FilePath parent() {
        List segments = path.segments;
        return (FilePath) path.createPath(segments.subList(0, segments.size() - 1));
    }

    @Override
    public int compareTo(Object other) {
        List mine = path.segments;
        List theirs = ((DocumentId) other).path.segments;
        int size = Math.min(mine.size(), theirs.size());
        for (int i = 0; i < size; i++) {
            int order = ((String) mine.get(i)).compareTo((String) theirs.get(i));
            if (order != 0) {
                return order;
            }
        }
        return Integer.compare(mine.size(), theirs.size());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentId && path.equals(((DocumentId) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.canonicalString();
    }
}
