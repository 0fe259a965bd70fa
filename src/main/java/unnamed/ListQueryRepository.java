/*
 * Room-backed radio playlist DAO. It builds three insert adapters with codes 7, 8 and 9 and runs
 * its two list queries on the given database through RoomTransactionRunner.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

public final class ListQueryRepository implements RadioPlaylistDao {
    public final EntityInsertAdapters recentStationAdapter;
    public final EntityInsertAdapters stationListAdapter;
    public final RoomDatabase database;
    public final EntityInsertAdapters playlistAdapter;

    public ListQueryRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.playlistAdapter = new EntityInsertAdapters(7);
        this.stationListAdapter = new EntityInsertAdapters(8);
        this.recentStationAdapter = new EntityInsertAdapters(9);
    }

    public final List loadAll() {
        RadioDatabaseAction queryBlock = new RadioDatabaseAction(8);
        // The action with code 8 takes no argument; the runner's result is cast to a list.
        return (List) RoomTransactionRunner.runQuery(this.database, true, false, queryBlock);
    }

    public final List loadById(long id) {
        // The id is bound inside the action with code 7; the runner's result is cast to a list.
        LongArgAction query = new LongArgAction(id, 7);
        return (List) RoomTransactionRunner.runQuery(this.database, true, false, query);
    }
}
