package unnamed;

/**
 * The genre tree of RadioRepository: runs a query function (RadioQueryTask 10 for the root genres,
 * MultiMapper 1 for the sub-genres of one id) against the station source config.
 */
public final class GenreDao {
    public final StationSourceConfig config = new StationSourceConfig();

    public final java.util.List query(OneArgFunction selector) {
        return (java.util.List) selector.invoke(this.config);
    }
}
