package unnamed;

/** A row of radio_search: a station kept from search results. Fields are named after their columns. */
public final class RadioSearchEntity {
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
}
