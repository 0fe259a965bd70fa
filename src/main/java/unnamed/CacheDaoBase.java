package unnamed;

/**
 * The radio database's DAO for the station cache (radio_station_cache); Room's generated
 * RadioCacheDao implements it.
 */
public interface CacheDaoBase {
}
