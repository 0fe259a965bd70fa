package unnamed;

import androidx.room.RoomDatabase;

/**
 * The radio database's station DAO (favoritesDao): favourites, the search cache and the current
 * station, with the insert adapter of each table.
 */
public final class RadioStationDao {
    public final RoomDatabase database;
    public final EntityInsertAdapters favoriteAdapter = new EntityInsertAdapters(4);
    public final EntityInsertAdapters searchAdapter = new EntityInsertAdapters(5);
    public final EntityInsertAdapters stationAdapter = new EntityInsertAdapters(6);

    public RadioStationDao(RoomDatabase database) {
        this.database = database;
    }

    /** The favourite row of a station, or null. */
    public FavoriteRecord getFavorite(String stationId) {
        return (FavoriteRecord) RoomTransactionRunner.execute(database, true, false, new RadioDbQuery(stationId, 11));
    }

    public void saveFavorite(FavoriteRecord record) {
        RoomTransactionRunner.execute(database, false, true, new MultiActionFunction(this, record, 18));
    }
}
