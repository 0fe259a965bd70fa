package unnamed;

import java.util.List;

public final class ListQueryRepository implements RadioPlaylistDao {
    public final EntityInsertAdapters largeCache;
    public final EntityInsertAdapters mediumCache;
    public final RoomDatabaseHandle database;
    public final EntityInsertAdapters smallCache;

    public ListQueryRepository(RoomDatabaseHandle roomDatabase) {
        this.database = roomDatabase;
        this.smallCache = new EntityInsertAdapters(7);
        this.mediumCache = new EntityInsertAdapters(8);
        this.largeCache = new EntityInsertAdapters(9);
    }

    public final List loadAll() {
        QueryBlock queryBlock = new QueryBlock(8);
        // Every call runs a fresh query. The three insert adapters are not involved here.
        return (List) RoomTransactionRunner.runQuery(this.database, true, false, queryBlock);
    }

    public final List loadById(long id) {
        // The id and selector 7 go in the query object, and the result is cast to List.
        CountQuery query = new CountQuery(id, 7);
        return (List) RoomTransactionRunner.runQuery(this.database, true, false, query);
    }
}
