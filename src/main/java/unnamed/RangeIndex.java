package unnamed;

import java.util.LinkedHashMap;

/**
 * The values of RangeIndex that MusicUtils reads.
 */
public class RangeIndex {
    public LinkedHashMap trees;
}
