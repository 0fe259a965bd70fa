package unnamed;

import java.util.List;

/**
 * One loaded page as a paging adapter presents it: its items, in order.
 */
public final class PageEntry {
    public final List items;

    public PageEntry(List items) {
        this.items = items;
    }
}
