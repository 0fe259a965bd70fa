package unnamed;

import androidx.room.RoomDatabase;

/** The station cache DAO: its database and the insert adapter of radio_station_cache rows. */
public final class RadioCacheDao implements CacheDaoBase {
    public final RoomDatabase database;
    public final EntityInsertAdapters cacheAdapter;

    public RadioCacheDao(RoomDatabase database) {
        this.database = database;
        this.cacheAdapter = new EntityInsertAdapters(10);
    }
}
