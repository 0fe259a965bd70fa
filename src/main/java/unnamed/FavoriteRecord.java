package unnamed;

/**
 * A row of radio_favorites: a saved station, with isManual 1 for a station the user added or
 * edited by hand. Fields are named after their columns.
 */
public final class FavoriteRecord {
    public String stationId;
    public String name;
    public String brbitrate;
    public String ctquerystring;
    public String genre;
    public String lc;
    public String mt;
    public String logo;
    public String ml;
    public String genre2;
    public String genre3;
    public String cst;
    public String uriString;
    public int isManual;
    public String urlstation;
}
