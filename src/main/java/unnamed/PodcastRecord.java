package unnamed;

import java.util.List;

/**
 * The browse state of the podcast screen that survives recreation: how the list is shown and
 * sorted, which catalog (scope, category, country, language) or personal source it shows, the
 * playlist open in it, and the legacy source (key, title and empty message). The screens also keep
 * here the loaded playlists and where loading continues.
 */
public final class PodcastRecord {
    public final DisplayMode viewMode;
    public final SortMode sortMode;
    public final boolean sortAscending;
    public final Scope sourceMode;
    public final String categoryId;
    public final String country;
    public final String language;
    public final PodcastSource personalSource;
    public final Long playlistId;
    public final Object selectedPodcast;
    public final LocalizedName localizedName;

    public List playlists;
    public PodcastSource source;
    public Long offset;
    public boolean sortReversed;
    public String sourceKey;
    public String sourceFilter;
    public String genre;
    public Scope scope;

    public PodcastRecord(DisplayMode viewMode, SortMode sortMode, boolean sortAscending, Scope sourceMode, String categoryId, String country, String language, PodcastSource personalSource, Long playlistId, Object selectedPodcast, LocalizedName localizedName) {
        this.viewMode = viewMode;
        this.sortMode = sortMode;
        this.sortAscending = sortAscending;
        this.sourceMode = sourceMode;
        this.categoryId = categoryId;
        this.country = country;
        this.language = language;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
        this.selectedPodcast = selectedPodcast;
        this.localizedName = localizedName;
        this.source = personalSource;
        this.offset = playlistId;
        this.scope = sourceMode;
        this.genre = categoryId;
        this.sortReversed = !sortAscending;
    }

    /**
     * A copy of record with the given values; bit i of keep (in constructor order) keeps the
     * record's own value instead.
     */
    public static PodcastRecord copy(PodcastRecord record, DisplayMode viewMode, SortMode sortMode, boolean sortAscending, Scope sourceMode, String categoryId, String country, String language, PodcastSource personalSource, Long playlistId, Object selectedPodcast, LocalizedName localizedName, int keep) {
        return new PodcastRecord(
                (keep & 1) != 0 ? record.viewMode : viewMode,
                (keep & 2) != 0 ? record.sortMode : sortMode,
                (keep & 4) != 0 ? record.sortAscending : sortAscending,
                (keep & 8) != 0 ? record.sourceMode : sourceMode,
                (keep & 16) != 0 ? record.categoryId : categoryId,
                (keep & 32) != 0 ? record.country : country,
                (keep & 64) != 0 ? record.language : language,
                (keep & 128) != 0 ? record.personalSource : personalSource,
                (keep & 256) != 0 ? record.playlistId : playlistId,
                (keep & 512) != 0 ? record.selectedPodcast : selectedPodcast,
                (keep & 1024) != 0 ? record.localizedName : localizedName);
    }

    @Override
    public String toString() {
        return "PodcastRecord(viewMode=" + viewMode + ", sortMode=" + sortMode + ", sortAscending=" + sortAscending
                + ", sourceMode=" + sourceMode + ", categoryId=" + categoryId + ", country=" + country + ", language=" + language
                + ", personalSource=" + personalSource + ", playlistId=" + playlistId + ")";
    }
}
