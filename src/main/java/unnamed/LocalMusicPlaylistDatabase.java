package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The local playlist tables of local_playlist_store.db, as the browse screen's playlist changes
 * write them.
 */
public final class LocalMusicPlaylistDatabase {
    private final MusicDatabaseHelper helper;

    public LocalMusicPlaylistDatabase(MusicDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase writable() {
        return helper.getWritableDatabase();
    }

    /**
     * Runs the change in one transaction and returns its result.
     */
    public Object transact(PlaylistTransaction transaction) {
        SQLiteDatabase db = writable();
        db.beginTransaction();
        try {
            Object result = transaction.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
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
