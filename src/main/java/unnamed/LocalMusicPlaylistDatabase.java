package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The local playlist tables of local_playlist_store.db, as the browse screen's playlist changes
 * write them.
 */
public final class LocalMusicPlaylistDatabase {
    private final LocalPlaylistSqlStore store;
    private final MusicDatabaseHelper helper;

    public LocalMusicPlaylistDatabase(LocalPlaylistSqlStore store) {
        this.store = store;
        this.helper = store.dbHelper;
    }

    public SQLiteDatabase writable() {
        return helper.getWritableDatabase();
    }

    /**
     * Runs the change (a MultiCaseFunction case on the store) in one transaction and returns its result.
     */
    public Object transact(OneArgFunction transaction) {
        return store.runInTransaction(transaction);
    }

    /**
     * The id of the playlist with this name (case ignored), or null.
     */
    public Long findIdByName(String name) {
        try (Cursor cursor = helper.getReadableDatabase().query("local_playlists", new String[]{"_id"},
                "name=? COLLATE NOCASE", new String[]{name}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }
}
