package unnamed;

import java.util.Set;

/**
 * What MusicUtils.isIndexEnabled reads of a range of indexes: whether it is active, whether it is
 * bounded (an index past the end is then disabled) and the indexes it excludes (null for none).
 */
public final class IndexRange {
    public boolean active;
    public boolean bounded;
    public Set excluded;
}
