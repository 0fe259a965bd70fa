package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The static table that PodcastDomainMapper.forEachEntry walks, key and value. Nothing tells what
 * the table holds.
 */
public final class MappingTable {
    // No code of the program calls PodcastDomainMapper.forEachEntry, the table's only reader.
    public static final Map ENTRIES = new AbstractMap() {
        @Override
        public Set entrySet() {
            throw new UnsupportedOperationException("MappingTable.ENTRIES: not in the first commit");
        }
    };

    private MappingTable() {
    }
}
