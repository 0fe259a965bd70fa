/*
 * An immutable snapshot of one radio playback to restore. It holds the station, where its queue
 * came from, its position in that queue and whether it was playing, each set once by the
 * constructor.
 */
package unnamed;

/**
 * The radio playback to restore at the next start: the station, its queue's navigation context,
 * the index in the queue and whether it was playing.
 */
public final class LastPlaybackState {
    public final String stationId;
    public final String sourceType;
    public final String genreId;
    public final String subGenreId;
    /**
     * These six navigation fields follow, in order, the target fields of LastNavigationState, from
     * target type to empty-list message.
     */
    public final String navigationTargetType;
    public final String navigationTargetKey;
    public final String navigationTitle;
    public final String navigationSubtitle;
    public final String navigationFilterId;
    public final String navigationEmptyMessage;
    public final int index;
    public final boolean wasPlaying;

    /**
     * All twelve values are positional and unchecked, so swapping two String arguments still
     * compiles; index comes after the ten strings, then wasPlaying.
     */
    public LastPlaybackState(String stationId, String sourceType, String genreId, String subGenreId,
            String navigationTargetType, String navigationTargetKey, String navigationTitle, String navigationSubtitle,
            String navigationFilterId, String navigationEmptyMessage, int index, boolean wasPlaying) {
        this.stationId = stationId;
        this.sourceType = sourceType;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.navigationTargetType = navigationTargetType;
        this.navigationTargetKey = navigationTargetKey;
        this.navigationTitle = navigationTitle;
        this.navigationSubtitle = navigationSubtitle;
        this.navigationFilterId = navigationFilterId;
        this.navigationEmptyMessage = navigationEmptyMessage;
        this.index = index;
        this.wasPlaying = wasPlaying;
    }
}
