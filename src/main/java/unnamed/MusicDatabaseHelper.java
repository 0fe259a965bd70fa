package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One helper serves several unrelated schemas, chosen by variant at construction; each variant
 * owns its own tables, and any value outside 0 to 6 falls to the default folders schema.
 */
public final class MusicDatabaseHelper extends SQLiteOpenHelper {

    public final int variant;

    public MusicDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int variant) {
        super(context, name, factory, version);
        this.variant = variant;
    }

    private void createBaseTables(SQLiteDatabase db) {
    }

    private void upgradeStep(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void migrateStep(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void downgradeStep(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                // Throws NullPointerException on a null db before any SQL runs.
                db.getClass();
                db.execSQL("CREATE TABLE IF NOT EXISTS songs(_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id LONG NOT NULL);");
                return;
            case 1:
                SQLiteDatabase writableDatabase = db;
                // No IF NOT EXISTS here, so running this against a database that already has these
                // tables throws rather than skipping.
                writableDatabase.execSQL("CREATE TABLE songs (geniusid INTEGER PRIMARY KEY NOT NULL, timestamp INTEGER, title TEXT, artist TEXT, json TEXT);");
                writableDatabase.execSQL("CREATE TABLE localtracks (title TEXT, artist TEXT, geniusid INTEGER);");
                return;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS local_playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE COLLATE NOCASE, created_at INTEGER DEFAULT 0, updated_at INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS local_playlist_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER NOT NULL, song_id INTEGER NOT NULL, song_path TEXT, item_order INTEGER DEFAULT 0, created_at INTEGER DEFAULT 0)");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_local_playlist_items_playlist_order ON local_playlist_items(playlist_id, item_order)");
                db.execSQL("CREATE TABLE IF NOT EXISTS local_favorites (song_id INTEGER PRIMARY KEY, song_path TEXT, added_at INTEGER DEFAULT 0)");
                return;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS local_playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE COLLATE NOCASE, created_at INTEGER DEFAULT 0, updated_at INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS local_playlist_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER NOT NULL, song_id INTEGER NOT NULL, song_path TEXT, item_order INTEGER DEFAULT 0, created_at INTEGER DEFAULT 0)");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_local_playlist_items_playlist_order ON local_playlist_items(playlist_id, item_order)");
                db.execSQL("CREATE TABLE IF NOT EXISTS local_favorites (song_id INTEGER PRIMARY KEY, song_path TEXT, added_at INTEGER DEFAULT 0)");
                return;
            case 4:
                // These statements also lack IF NOT EXISTS; onUpgrade drops both tables first so
                // the re-run can succeed.
                db.execSQL("CREATE TABLE meta_song_overrides (id INTEGER PRIMARY KEY AUTOINCREMENT,file_path TEXT UNIQUE,override_title TEXT,override_artist TEXT,override_album TEXT,override_genre TEXT,override_year TEXT,override_track_number TEXT,override_lyrics TEXT,lyrics_status INTEGER DEFAULT 0,last_updated INTEGER)");
                db.execSQL("CREATE INDEX idx_meta_song_overrides_file_path ON meta_song_overrides(file_path)");
                db.execSQL("CREATE TABLE meta_radio_lyrics_cache (id INTEGER PRIMARY KEY AUTOINCREMENT,artist TEXT,title TEXT,lyrics TEXT,lyrics_status INTEGER DEFAULT 0,last_checked INTEGER,UNIQUE(artist, title))");
                return;
            case 5:
                db.getClass();
                db.execSQL("CREATE TABLE IF NOT EXISTS cached_station_lists (id INTEGER PRIMARY KEY AUTOINCREMENT,cache_key TEXT UNIQUE,data_json TEXT,last_updated LONG)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_cached_station_key ON cached_station_lists(cache_key)");
                return;
            case 6:
                // Variant 6 creates nothing on first open.
                return;
            default:
                db.getClass();
                db.execSQL("CREATE TABLE IF NOT EXISTS folders(_id INTEGER PRIMARY KEY AUTOINCREMENT, folder TEXT NOT NULL);");
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            case 0:
                db.getClass();
                // Any version change discards every stored row and rebuilds the table empty.
                db.execSQL("DROP TABLE IF EXISTS songs");
                db.execSQL("CREATE TABLE IF NOT EXISTS songs(_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id LONG NOT NULL);");
                return;
            case 1:
                // Variants 1, 2, 3 and 6 keep their schema and data unchanged across upgrades.
                return;
            case 2:
                return;
            case 4:
                // Must drop before onCreate, because variant 4 creates without IF NOT EXISTS;
                // dropping a table in SQLite also removes its index.
                db.execSQL("DROP TABLE IF EXISTS meta_song_overrides");
                db.execSQL("DROP TABLE IF EXISTS meta_radio_lyrics_cache");
                onCreate(db);
                return;
            case 3:
                return;
            case 5:
                db.getClass();
                // Cached station lists are thrown away on any upgrade and the table is rebuilt
                // empty.
                db.execSQL("DROP TABLE IF EXISTS cached_station_lists");
                onCreate(db);
                return;
            default:
                db.getClass();
                // Saved folders are lost on upgrade.
                db.execSQL("DROP TABLE IF EXISTS folders");
                db.execSQL("CREATE TABLE IF NOT EXISTS folders(_id INTEGER PRIMARY KEY AUTOINCREMENT, folder TEXT NOT NULL);");
                return;
            case 6:
                return;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            // Only variant 6 accepts a downgrade, by wiping the whole schema; the other variants
            // use the framework default, which refuses to downgrade.
            case 6:
                SQLiteDatabase writableDatabase = db;
                // Drop every table, index, view and trigger except SQLite's own sequence table
                Cursor cursor = writableDatabase.query("sqlite_master", new String[]{"type", "name"}, null, null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        String type = cursor.getString(0);
                        String name = cursor.getString(1);
                        // SQLite does not allow dropping its own sequence table.
                        if (!"sqlite_sequence".equals(name)) {
                            String sql = "DROP " + type + " IF EXISTS " + name;
                            // Each drop is caught on its own so that one failure is logged and the
                            // rest still run. Example: an index SQLite created automatically
                            // cannot be dropped by name.
                            try {
                                writableDatabase.execSQL(sql);
                            } catch (SQLException e) {
                                AppLogger.error("Error executing " + sql, e);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Close before rethrowing; a close failure is attached as suppressed so the
                    // original error is not lost.
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        t.addSuppressed(closeError);
                    }
                    throw t;
                }
                cursor.close();
                return;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
                return;
        }
    }
}
