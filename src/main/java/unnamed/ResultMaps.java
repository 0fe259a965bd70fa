package unnamed;

import java.util.TreeMap;

/**
 * The empty document map that results start from.
 */
public final class ResultMaps {
    public static final DocResultMap EMPTY = new DocResultMap(new TreeMap());

    private ResultMaps() {
    }
}
