package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * One snapshot of a paged source: the page events it sends.
 */
public final class PageSnapshot {
    public final Flow items;

    public PageSnapshot(Flow items) {
        this.items = items;
    }
}
