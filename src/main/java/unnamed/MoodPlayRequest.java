package unnamed;

import java.util.List;

/**
 * A browse station the user asked to play (MoodPlayController.playStation): the item, the list it
 * was picked from, and the seven strings PlaybackStartRequestCoroutine turns into a
 * RadioPlaybackStartRequest (source type, genre and sub-genre from the mood filters, then the
 * navigation target key, title, subtitle and empty message of the screen showing it).
 */
public final class MoodPlayRequest {
    public final BrowseItem item;
    public final List stations;
    public final String sourceType;
    public final String sourceGenreId;
    public final String sourceSubGenreId;
    public final String navigationTargetKey;
    public final String navigationTitle;
    public final String navigationSubtitle;
    public final String navigationEmptyMessage;

    public MoodPlayRequest(BrowseItem item, List stations, String sourceType, String sourceGenreId, String sourceSubGenreId, String navigationTargetKey, String navigationTitle, String navigationSubtitle, String navigationEmptyMessage) {
        this.item = item;
        this.stations = stations;
        this.sourceType = sourceType;
        this.sourceGenreId = sourceGenreId;
        this.sourceSubGenreId = sourceSubGenreId;
        this.navigationTargetKey = navigationTargetKey;
        this.navigationTitle = navigationTitle;
        this.navigationSubtitle = navigationSubtitle;
        this.navigationEmptyMessage = navigationEmptyMessage;
    }
}
