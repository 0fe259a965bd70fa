package unnamed;

/**
 * A station as stored in the record store, field by field, with the value stored for it.
 */
public final class StationRecord {
    public String stationId;
    public String origin;
    public String name;
    public String bitrate;
    public String queryString;
    public String genre;
    public String genre2;
    public String genre3;
    public String lc;
    public String mt;
    public String logo;
    public String ml;
    public String cst;
    public String uri;
    public long storedValue;
}
