package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages a paging adapter presents, with the placeholder counts before and after them. Positions
 * count the placeholders: position placeholdersBefore is the first loaded item, and a placeholder
 * position gives null.
 */
public final class SnapshotList {
    public final ArrayList<PageEntry> pages = new ArrayList<>();
    public int placeholdersBefore;
    public int placeholdersAfter;
    /** The number of loaded items, placeholders left out. */
    public int count;

    public SnapshotList(List pages, int placeholdersBefore, int placeholdersAfter) {
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
        insertPages(false, pages, placeholdersAfter);
    }

    /** A snapshot of one page holding items, with no placeholders. */
    public static SnapshotList of(List items) {
        return new SnapshotList(Collections.singletonList(new PageEntry(items)), 0, 0);
    }

    public int size() {
        return placeholdersBefore + count + placeholdersAfter;
    }

    /** The item at position, or null where position is a placeholder. */
    public Object getItemAt(int position) {
        if (position < 0 || position >= size()) {
            throw new IndexOutOfBoundsException("Index: " + position + ", Size: " + size());
        }
        int index = position - placeholdersBefore;
        if (index < 0 || index >= count) {
            return null;
        }
        for (PageEntry page : pages) {
            if (index < page.items.size()) {
                return page.items.get(index);
            }
            index -= page.items.size();
        }
        return null;
    }

    /**
     * Adds newPages before the loaded ones (atStart) or after them; placeholders is the new count on
     * that side.
     */
    public void insertPages(boolean atStart, List newPages, int placeholders) {
        int added = 0;
        for (Object page : newPages) {
            added += ((PageEntry) page).items.size();
        }
        if (atStart) {
            pages.addAll(0, newPages);
            placeholdersBefore = placeholders;
        } else {
            pages.addAll(newPages);
            placeholdersAfter = placeholders;
        }
        count += added;
    }
}
