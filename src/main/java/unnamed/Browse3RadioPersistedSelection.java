package unnamed;

import java.util.Map;

/**
 * The saved browse selection that PlayerStateDispatcher 15 (applyRestoredPersistedSelection) puts
 * back: the chip chosen for each source type, the source type, its category, sub-filter and mood,
 * and the personal source with its playlist.
 */
public final class Browse3RadioPersistedSelection {
    public final Map genreSelection;
    public final CategoryKind sourceType;
    public final String sourceTabId;
    public final String chipId;
    public final DownloadSource mood;
    public final PlaylistSource personalSource;
    public final Long playlistId;

    public Browse3RadioPersistedSelection(Map genreSelection, CategoryKind sourceType, String sourceTabId, String chipId,
            DownloadSource mood, PlaylistSource personalSource, Long playlistId) {
        this.genreSelection = genreSelection;
        this.sourceType = sourceType;
        this.sourceTabId = sourceTabId;
        this.chipId = chipId;
        this.mood = mood;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
    }
}
