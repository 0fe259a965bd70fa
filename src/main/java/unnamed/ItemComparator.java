package unnamed;

import java.util.Comparator;

/**
 * Orders the radio playlist screen's playlists by name, ignoring case (the kind PlaylistStateObserver
 * sorts with).
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(((PlaylistItem) a).name, ((PlaylistItem) b).name);
    }
}
