package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;


/**
 * A radio or podcast queue as saved and restored: its stations, the current index and where the
 * queue was opened from (source, genre, target, titles, filter and empty message).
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

    /**
     * A copy with the given stations and index; each set bit of mask (bit 0 stations, bit 1
     * index, bits 2 to 10 the other fields in order) keeps the source's value instead. Only the
     * stations and index can be replaced.
     */
    public static QueueSnapshot copy(QueueSnapshot source, List<Station> stations, int index, int mask) {
        return new QueueSnapshot((mask & 1) != 0 ? source.stations : stations, (mask & 2) != 0 ? source.index : index,
                source.sourceType, source.genreId, source.subGenreId, source.targetType, source.targetKey,
                source.title, source.subtitle, source.filterId, source.emptyMessage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueSnapshot)) {
            return false;
        }
        QueueSnapshot that = (QueueSnapshot) other;
        return index == that.index && stations.equals(that.stations) && sourceType.equals(that.sourceType)
                && genreId.equals(that.genreId) && subGenreId.equals(that.subGenreId)
                && targetType.equals(that.targetType) && targetKey.equals(that.targetKey) && title.equals(that.title)
                && subtitle.equals(that.subtitle) && filterId.equals(that.filterId)
                && emptyMessage.equals(that.emptyMessage);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(stations, index, sourceType, genreId, subGenreId, targetType, targetKey, title,
                subtitle, filterId, emptyMessage);
    }
}
