package unnamed;

/**
 * A station as RadioMusicRanker orders it: the station, its score and its display name, which
 * breaks ties between equal scores.
 */
public final class ScoredStation {
    public final RadioStation station;
    public final double score;
    public final String cluster;

    public ScoredStation(RadioStation station, double score, String cluster) {
        this.station = station;
        this.score = score;
        this.cluster = cluster;
    }
}
