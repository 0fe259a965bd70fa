package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A saved remote playback queue: its stations, the selected index and the navigation context
 * (source, genre, target, titles, filter, empty message) that the queue was opened from.
 */
public final class QueueSnapshot {
    public final List<Station> stations;
    public final int index;
    public final String sourceType;
    public final String genreId;
    public final String subGenreId;
    public final String targetType;
    public final String targetKey;
    public final String title;
    public final String subtitle;
    public final String filterId;
    public final String emptyMessage;

    public QueueSnapshot(List<Station> stations, int index, String sourceType, String genreId, String subGenreId,
            String targetType, String targetKey, String title, String subtitle, String filterId, String emptyMessage) {
        this.stations = stations;
        this.index = index;
        this.sourceType = sourceType;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.targetType = targetType;
        this.targetKey = targetKey;
        this.title = title;
        this.subtitle = subtitle;
        this.filterId = filterId;
        this.emptyMessage = emptyMessage;
    }

    /** A copy with new stations and index; bit 0 of the mask keeps the stations, bit 1 the index. */
    public static QueueSnapshot copy(QueueSnapshot source, List<Station> stations, int index, int mask) {
        return new QueueSnapshot((mask & 1) != 0 ? source.stations : stations, (mask & 2) != 0 ? source.index : index,
                source.sourceType, source.genreId, source.subGenreId, source.targetType, source.targetKey,
                source.title, source.subtitle, source.filterId, source.emptyMessage);
    }
}
