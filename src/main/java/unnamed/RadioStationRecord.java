package unnamed;

/**
 * A row of radio_current_station: the station last played, kept under a fixed key. Fields are
 * named after their columns.
 */
public final class RadioStationRecord {
    public String key;
    public String name;
    public String brbitrate;
    public String ctquerystring;
    public String genre;
    public String stationid;
    public String lc;
    public String mt;
    public String logo;
    public String ml;
    public String genre2;
    public String genre3;
    public String cst;
    public String uriString;
}
