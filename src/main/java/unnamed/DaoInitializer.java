package unnamed;

import com.privelor.jukebox.data.room.RadioMigrationDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds a DAO of the radio database on first use: 0 stations, 1 station cache, 2 category cache,
 * 3 recents and playlists, 4 the browse3 cache.
 */
public final class DaoInitializer implements Function0 {
    public final RadioMigrationDatabase_Impl database;
    public final int kind;

    public DaoInitializer(RadioMigrationDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RadioStationDao(this.database);
            case 1:
                return new RadioCacheDao(this.database);
            case 2:
                return new CategoryDao(this.database);
            case 3:
                return new ListQueryRepository(this.database);
            default:
                return new BrowseCache(this.database);
        }
    }
}
