package unnamed;

/** A row of radio_recently_played: a station id and when it was last played. */
public final class RecentStationRecord {
    public String stationId;
    public long playedAt;
}
