package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A podcast with the keys it is ranked by (RadioQueryTask kind 5), compared in this order: higher
 * rank, trend, quality and votes first, then the lower-cased name.
 */
public final class StationRow implements Comparable<StationRow> {
    public final Station station;
    public final int score;
    public final int clicks;
    public final int quality;
    public final int votes;
    public final String name;

    public StationRow(Station station, int score, int clicks, int quality, int votes, String name) {
        this.station = station;
        this.score = score;
        this.clicks = clicks;
        this.quality = quality;
        this.votes = votes;
        this.name = name;
    }

    @Override
    public int compareTo(StationRow other) {
        int result = Integer.compare(other.score, score);
        if (result == 0) result = Integer.compare(other.clicks, clicks);
        if (result == 0) result = Integer.compare(other.quality, quality);
        if (result == 0) result = Integer.compare(other.votes, votes);
        return result != 0 ? result : name.compareTo(other.name);
    }
}
