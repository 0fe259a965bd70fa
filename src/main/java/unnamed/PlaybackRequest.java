package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A request to play an episode of a show from its episode list: the queue (stations) and where
 * it starts (index), the episode's id (stationId) and the show's (contextId), where the request
 * comes from, the message for an empty queue, all loaded episodes and the kind of queue.
 */
public final class PlaybackRequest {
    public final Station episode;
    public final Station show;
    public final List stations;
    public final int index;
    public final String sourceType;
    public final String emptyMessage;
    public final List episodes;
    public final String queueKind;
    public final String stationId;
    public final String contextId;

    public PlaybackRequest(Station episode, Station show, List stations, int index, String sourceType, String emptyMessage, List episodes, String queueKind) {
        this.episode = episode;
        this.show = show;
        this.stations = stations;
        this.index = index;
        this.sourceType = sourceType;
        this.emptyMessage = emptyMessage;
        this.episodes = episodes;
        this.queueKind = queueKind;
        String id = episode.getStationIdProperty();
        this.stationId = id == null ? "" : id.trim();
        // The show's id, else the show id the episode keeps in genre2.
        String showId = show != null ? show.getStationIdProperty() : null;
        if (showId == null || showId.trim().isEmpty()) {
            showId = episode.genre2;
        }
        this.contextId = showId == null ? "" : showId.trim();
    }
}
