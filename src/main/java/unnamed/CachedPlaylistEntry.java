package unnamed;

/**
 * A row of radio_station_cache: a station as it was last fetched under a source key. Fields are
 * named after their columns.
 */
public final class CachedPlaylistEntry {
    public String stationId;
    public String sourceKey;
    public long lastUpdatedAt;
    public String name;
    public String brbitrate;
    public String ctquerystring;
    public String genre;
    public String lc;
    public String mt;
    public String logo;
    public String ml;
    public Integer voteCount;
    public Integer clickCount;
    public Integer clickTrend;
    public String genre2;
    public String genre3;
    public String cst;
    public String uriString;
}
