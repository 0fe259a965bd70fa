package unnamed;

import java.util.Set;

/**
 * Keeps the items whose id is in ids.
 */
public final class IdFilter {
    public final Set ids;

    public IdFilter(Set ids) {
        this.ids = ids;
    }
}
