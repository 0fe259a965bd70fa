package unnamed;

import java.util.Objects;

/**
 * Selects a personal source of the radio browse screen, and the saved playlist when the source is
 * PLAYLISTS; a null source goes back to the browse sources.
 */
public final class SelectPersonalSource implements CategoryAction {
    public final PlaylistSource source;
    public final Long playlistId;

    public SelectPersonalSource(PlaylistSource source, Long playlistId) {
        this.source = source;
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SelectPersonalSource && source == ((SelectPersonalSource) other).source
                && Objects.equals(playlistId, ((SelectPersonalSource) other).playlistId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, playlistId);
    }

    @Override
    public String toString() {
        return "SelectPersonalSource(source=" + source + ", playlistId=" + playlistId + ")";
    }
}
