package unnamed;

import java.util.Map;

/**
 * The browse source choices kept in the "browse3_music_more_choices" preferences: the source, its category,
 * sub-filter and mood, the personal source and playlist id, and the chip selection of each source kind.
 * MultiActionFunction kind 1 saves them; SourceChoiceLoader reads them back.
 */
public final class SourceSelection {
    public final CategoryKind sourceType;
    public final String categoryId;
    public final String subFilterId;
    public final DownloadSource mood;
    public final PlaylistSource personalSource;
    public final Long playlistId;
    /** CategoryKind to Browse3RadioSourceChipSelection. */
    public final Map selections;

    public SourceSelection(CategoryKind sourceType, String categoryId, String subFilterId, DownloadSource mood, PlaylistSource personalSource, Long playlistId, Map selections) {
        this.sourceType = sourceType;
        this.categoryId = categoryId;
        this.subFilterId = subFilterId;
        this.mood = mood;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
        this.selections = selections;
    }
}
