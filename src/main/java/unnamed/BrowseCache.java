package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.Unit;

/**
 * The browse3 cache DAO of the radio database (stationCacheDao): cached items (browse3_items), the
 * items' places in each source (browse3_source_items) and each source's cache state
 * (browse3_source_states). Every call runs blocking on a database connection, so call it off the
 * main thread.
 */
public final class BrowseCache {
    public final RoomDatabase database;
    /** browse3_items rows (MediaItemEntity). */
    public final AnimatorAttributes firstTable = new EntityInsertAdapters(0);
    /** browse3_source_items rows (RadioRowRecord). */
    public final AnimatorAttributes secondTable = new EntityInsertAdapters(1);
    /** browse3_source_states rows (CacheMeta). */
    public final AnimatorAttributes metaAdapter = new EntityInsertAdapters(2);

    public BrowseCache(RoomDatabase database) {
        this.database = database;
    }

    /** How many items the source holds. */
    public int countRows(String sourceKey) {
        return ((Number) RoomTransactionRunner.execute(database, true, false, new BrowseFunction(sourceKey, 18))).intValue();
    }

    /** The source's cache state, or null when it was never stored. */
    public CacheMeta getMeta(String sourceKey) {
        return (CacheMeta) RoomTransactionRunner.execute(database, true, false, new BrowseFunction(sourceKey, 23));
    }

    /**
     * The source's paging state (cursor, next offset, excluded ids). No table of the program
     * holds it and no code of the program builds the debug snapshot that reads it.
     */
    public SongInfo getListState(String sourceKey) {
        throw new UnsupportedOperationException("BrowseCache.getListState: not in the first commit");
    }

    /** The source's items in rank order, at most limit. */
    @SuppressWarnings("unchecked")
    public List<MediaItemEntity> loadCurrentVersion(int limit, String sourceKey) {
        return (List<MediaItemEntity>) RoomTransactionRunner.execute(database, true, false, new StationCacheQuery(sourceKey, limit, 1));
    }

    /** The source's items in rank order whatever cache version wrote them, at most limit. */
    @SuppressWarnings("unchecked")
    public List<MediaItemEntity> loadAnyVersion(int limit, String sourceKey) {
        return (List<MediaItemEntity>) RoomTransactionRunner.execute(database, true, false, new StationCacheQuery(sourceKey, limit, 2));
    }

    /**
     * Replaces the source's item list in one transaction: its old places are deleted, then the
     * items, their places and the new cache state are written.
     */
    public void replaceSource(String sourceKey, List<MediaItemEntity> items, List<RadioRowRecord> sourceItems, CacheMeta meta) {
        RoomTransactionRunner.execute(database, false, true, connection -> {
            new BrowseFunction(sourceKey, 15).invoke(connection);
            firstTable.insertAll((DatabaseConnection) connection, items);
            secondTable.insertAll((DatabaseConnection) connection, sourceItems);
            metaAdapter.insert((DatabaseConnection) connection, meta);
            return Unit.INSTANCE;
        });
    }
}
