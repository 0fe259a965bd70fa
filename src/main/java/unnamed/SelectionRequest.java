package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A request to show a personal source of the radio browse screen (a saved playlist when source is
 * PLAYLISTS): its rows so far, the title logged with it and whether it loads again.
 */
public final class SelectionRequest {
    public final PlaylistSource source;
    public final Long playlistId;
    /** playlistId under the name the reducers read. */
    public final Long selectedId;
    public final List items;
    public final String title;
    public final boolean forceRefresh;

    public SelectionRequest(PlaylistSource source, Long playlistId, List items, String title, boolean forceRefresh) {
        this.source = source;
        this.playlistId = playlistId;
        this.selectedId = playlistId;
        this.items = items;
        this.title = title;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionRequest)) {
            return false;
        }
        SelectionRequest that = (SelectionRequest) other;
        return source == that.source && Objects.equals(playlistId, that.playlistId) && Objects.equals(items, that.items)
                && Objects.equals(title, that.title) && forceRefresh == that.forceRefresh;
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, playlistId, items, title, forceRefresh);
    }

    @Override
    public String toString() {
        return "PersonalSelectionRequest(source=" + source + ", playlistId=" + playlistId + ", items=" + items
                + ", title=" + title + ", forceRefresh=" + forceRefresh + ")";
    }
}
