package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * The radio queue saved when the service last ran: the station, the queue origin, the stations and
 * the index, and whether it was playing. An empty state has no stations and index -1.
 */
public final class RestoredPlaybackState {
    public final String stationId;
    public final String sourceType;
    public final String genreId;
    public final String subGenreId;
    public final String targetType;
    public final String targetKey;
    public final String title;
    public final String subtitle;
    public final String filterId;
    public final String emptyMessage;
    public final List<Station> stations;
    public final int index;
    public final boolean wasPlaying;

    public RestoredPlaybackState(String stationId, String sourceType, String genreId, String subGenreId, String targetType,
            String targetKey, String title, String subtitle, String filterId, String emptyMessage, List<Station> stations, int index,
            boolean wasPlaying) {
        this.stationId = stationId;
        this.sourceType = sourceType;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.targetType = targetType;
        this.targetKey = targetKey;
        this.title = title;
        this.subtitle = subtitle;
        this.filterId = filterId;
        this.emptyMessage = emptyMessage;
        this.stations = stations;
        this.index = index;
        this.wasPlaying = wasPlaying;
    }
}
