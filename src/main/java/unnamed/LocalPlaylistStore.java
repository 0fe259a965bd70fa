/*
 * Keeps user playlists and favourites in an app-owned SQLite database and fills them from the
 * device's MediaStore audio playlists the first time a public entry point runs with the needed
 * permissions. Most public reads and writes first call ensureImported and then hold the shared
 * lock. Each successful write then raises LibraryReloadSignal and records a backup change.
 * Playlist items and favourites are stored as a song id plus an optional file path, and imports
 * and restores skip an entry whose favoriteKey is already present. getPlaylistBackups produces the
 * snapshot that restorePlaylists reads back. The two restore methods write through a database
 * handed in by the caller and neither lock nor signal.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Stores user-managed libraries (playlists and Favorites) inside the app database.
 * Existing MediaStore audio playlists are imported once, and a separate app-owned
 * favorites collection is maintained alongside them.
 */
public final class LocalPlaylistStore {

    /**
     * Preference flag that importSystemLibraries sets once an import pass has finished, so later
     * calls skip the MediaStore scan unless a retry is forced.
     */
    private static final String KEY_IMPORTED = "pref_local_playlists_imported_v1";

    /**
     * Shared instance published through the double-checked locking in getInstance. It is volatile
     * so another thread never sees a partly built store.
     */
    public static volatile LocalPlaylistStore instance;

    public final MusicDatabaseHelper dbHelper;
    public final SharedPreferences prefs;
    /**
     * Monitor held by the public entry points around their database work. The helper queries below
     * do not take it themselves and rely on their callers for that.
     */
    public final Object lock = new Object();
    public volatile boolean initialized;

    /**
     * Both the database helper and the preferences are built from the application context, so the
     * store does not keep an activity alive.
     */
    public LocalPlaylistStore(@NonNull MusicPlayerApplication app) {
        dbHelper = new MusicDatabaseHelper(app.getApplicationContext(), "local_playlist_store.db", null, 1, 3);
        prefs = PrefsFactory.create(app.getApplicationContext());
    }

    /**
     * Builds the store lazily on first use. The outer null check avoids taking the class monitor
     * once an instance exists. The inner check stops two threads that both saw null from each
     * creating a store.
     */
    @NonNull
    public static LocalPlaylistStore getInstance() {
        if (instance == null) {
            synchronized (LocalPlaylistStore.class) {
                if (instance == null) {
                    instance = new LocalPlaylistStore(MusicPlayerApplication.getInstance());
                }
            }
        }
        return instance;
    }

    @NonNull
    public ArrayList<PlaylistRecord> getSystemPlaylists() {
        // The import runs before the lock is taken here. ensureImported takes the same lock
        // itself, so the first caller pays for the MediaStore scan and later callers only read the
        // flag.
        ensureImported();
        synchronized (lock) {
            // Rows come back sorted case-insensitively by name. On a query error the list is empty
            // rather than an exception.
            return getPlaylistSummaryRows();
        }
    }

    /**
     * Snapshot of every playlist with its items, built under the lock so that concurrent edits
     * cannot interleave with the nested item queries.
     */
    @NonNull
    public ArrayList<LocalPlaylistRecord> getPlaylistBackupSnapshot() {
        ensureImported();
        synchronized (lock) {
            return getPlaylistBackups();
        }
    }

    @Nullable
    public PlaylistRecord createSystemPlaylist(@Nullable String rawName) {
        // A name that is null or only whitespace becomes null, so both cases return null before
        // any database work.
        String name = trimToNull(rawName);
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        ensureImported();
        synchronized (lock) {
            // The lookup uses the trimmed name, so " Rock " and "Rock" refer to the same row.
            long existingPlaylistId = findPlaylistIdByName(name);
            if (existingPlaylistId != -1L) {
                // A playlist with the same name is emptied and reused.
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                // Only the items are removed. The playlist row, its id and its created_at stay, so
                // references to that id elsewhere remain valid.
                database.delete(
                        "local_playlist_items",
                        "playlist_id=?",
                        new String[]{String.valueOf(existingPlaylistId)});
                // Bumps updated_at so the emptied playlist reads as changed.
                touchPlaylist(existingPlaylistId);
                LibraryReloadSignal.emitEvent();
                BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
                return new PlaylistRecord(5, existingPlaylistId, name);
            }

            long playlistId = insertPlaylistRow(name);
            // insertPlaylistRow reports a failed insert as -1. That becomes a null result with no
            // signal and no backup mark.
            if (playlistId == -1L) {
                return null;
            }
            LibraryReloadSignal.emitEvent();
            BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
            return new PlaylistRecord(5, playlistId, name);
        }
    }

    /**
     * Returns the id of the first row whose name equals the trimmed input. It returns -1 for a
     * blank name, for no match, or for a query error that is only logged. This method does not
     * lock; the locked callers and the restore methods call it.
     */
    public long findPlaylistIdByName(@Nullable String rawName) {
        String name = trimToNull(rawName);
        if (TextUtils.isEmpty(name)) {
            return -1L;
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.query(
                    "local_playlists",
                    new String[]{"_id"},
                    "name=?",
                    new String[]{name},
                    null,
                    null,
                    null,
                    "1");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to find local playlist by name", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1L;
    }

    @NonNull
    public ArrayList<FavoriteRef> getSongsForPlaylist(long playlistId) {
        ensureImported();
        synchronized (lock) {
            // The refs are copied into a new list so the caller owns its result. They are ordered
            // by item_order and then by row id.
            return new ArrayList<>(getPlaylistItemRefs(playlistId));
        }
    }

    /**
     * Returns how many playlists were created, how many playlist items were added and how many
     * favourites were added. A call that returns early reports 0, 0, 0. With forceRetry set, a
     * second pass merges into existing playlists, and duplicates are skipped through favoriteKey.
     */
    @NonNull
    public ImportCounts importSystemLibraries(boolean forceRetry) {
        boolean alreadyImported = prefs.getBoolean(KEY_IMPORTED, false);
        // Without forceRetry, a set flag ends the call here. That makes each ensureImported after
        // the first one a cheap preference read.
        if (!forceRetry && alreadyImported) {
            return new ImportCounts(0, 0, 0);
        }

        // Missing permissions return before the flag is set, so the next ensureImported tries the
        // import again.
        if (!AutoPermissionChecker.hasPermissions(MusicPlayerApplication.getInstance())) {
            return new ImportCounts(0, 0, 0);
        }

        int importedPlaylists = 0;
        int importedItems = 0;
        int importedFavorites = 0;
        ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
        Cursor playlistCursor = null;

        try {
            playlistCursor = resolver.query(
                    MediaStore.Audio.Playlists.getContentUri("external"),
                    PlaylistRecord.PROJECTION,
                    null,
                    null,
                    MediaStore.Audio.PlaylistsColumns.NAME + " COLLATE NOCASE ASC");
            // Without a cursor nothing is imported, but the import is still marked as done.
            if (playlistCursor != null) {
                // Playlists are visited in case-insensitive name order. A playlist whose trimmed
                // name is blank is skipped.
                while (playlistCursor.moveToNext()) {
                    long systemPlaylistId = playlistCursor.getLong(playlistCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID));
                    String name = trimToNull(playlistCursor.getString(playlistCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME)));
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }

                    // A device playlist whose name matches the localized favourites title,
                    // ignoring case, goes into the favourites table and not into a playlist.
                    if (name.equalsIgnoreCase(MusicPlayerApplication.getInstance().getString(R.string.fav_title))) {
                        importedFavorites += importSystemFavorites(systemPlaylistId);
                        continue;
                    }

                    // A local playlist with the same name is reused, so its items are merged and
                    // not duplicated. Only a newly inserted row adds to the playlist count.
                    long localPlaylistId = findPlaylistIdByName(name);
                    if (localPlaylistId == -1L) {
                        localPlaylistId = insertPlaylistRow(name);
                        if (localPlaylistId != -1L) {
                            importedPlaylists++;
                        }
                    }

                    // A failed insert leaves -1, and that playlist's members are skipped.
                    if (localPlaylistId == -1L) {
                        continue;
                    }

                    // Each member import runs in its own transaction, so a failure in one playlist
                    // does not undo the playlists already imported.
                    importedItems += importSystemPlaylistMembers(systemPlaylistId, localPlaylistId);
                }
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to import system playlists", e);
        } finally {
            if (playlistCursor != null) {
                playlistCursor.close();
            }
        }

        // The flag is set even when the query threw or returned no cursor. Only the permission
        // check above leaves room for an automatic retry.
        prefs.edit().putBoolean(KEY_IMPORTED, true).apply();
        LibraryReloadSignal.emitEvent();
        LibraryReloadSignal.emitEvent();
        LibraryReloadSignal.emitEvent();
        return new ImportCounts(importedPlaylists, importedItems, importedFavorites);
    }

    /**
     * A null song is never a favourite and triggers no import.
     */
    public boolean isFavorite(@Nullable Song2 song) {
        if (song == null) {
            return false;
        }
        ensureImported();
        synchronized (lock) {
            return isFavoriteSong(song.id, song.path);
        }
    }

    public boolean addFavorite(@NonNull Song2 song) {
        ensureImported();
        synchronized (lock) {
            // The membership check and the insert share one lock, so two threads cannot both add
            // the same song.
            if (isFavoriteSong(song.id, song.path)) {
                return false;
            }

            ContentValues values = new ContentValues();
            values.put("song_id", song.id);
            values.put("song_path", song.path);
            // added_at sets the order in getFavoriteRefs, and the oldest favourite comes first.
            values.put("added_at", System.currentTimeMillis());

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            long inserted = database.insert("local_favorites", null, values);
            // A failed insert returns false without a signal, the same result as the song already
            // being a favourite.
            if (inserted == -1L) {
                return false;
            }

            LibraryReloadSignal.emitEvent();
            BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
            return true;
        }
    }

    /**
     * Adds the song to the favourites, or removes it (matched by id or path) when it is one
     * already. Returns whether it is a favourite afterwards.
     */
    public boolean toggleFavorite(@NonNull Song2 song) {
        // addFavorite takes and releases the lock itself. False there means the song was already a
        // favourite or its insert failed, and either case goes on to the removal below.
        if (addFavorite(song)) {
            return true;
        }
        synchronized (lock) {
            // The path argument is added only when there is a path, to match the selection string.
            // This mirrors the matching in isFavoriteSong.
            String[] args = song.path == null ? new String[]{String.valueOf(song.id)} : new String[]{String.valueOf(song.id), song.path};
            // A row matching the id or the path is deleted, so one toggle can remove more than one
            // row for the same song.
            dbHelper.getWritableDatabase().delete("local_favorites",
                    song.path == null ? "song_id=?" : "song_id=? OR (song_path IS NOT NULL AND song_path=?)", args);
            LibraryReloadSignal.emitEvent();
            BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
            return false;
        }
    }

    /**
     * Each FavoriteRef carries item_order in its order field. No lock is taken here; the public
     * callers and the restore methods provide their own.
     */
    @NonNull
    public ArrayList<FavoriteRef> getPlaylistItemRefs(long playlistId) {
        ArrayList<FavoriteRef> refs = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.query(
                    "local_playlist_items",
                    new String[]{
                            "_id",
                            "song_id",
                            "song_path",
                            "item_order"
                    },
                    "playlist_id=?",
                    new String[]{String.valueOf(playlistId)},
                    null,
                    null,
                    "item_order ASC, _id ASC");
            // A null cursor gives an empty list, the same as a playlist with no items.
            if (cursor == null) {
                return refs;
            }

            while (cursor.moveToNext()) {
                cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                long songId = cursor.getLong(cursor.getColumnIndexOrThrow("song_id"));
                String songPath = cursor.getString(cursor.getColumnIndexOrThrow("song_path"));
                long itemOrder = cursor.getLong(cursor.getColumnIndexOrThrow("item_order"));
                // For playlist items the second constructor argument is the item_order value,
                // unlike getFavoriteRefs, where it holds added_at.
                refs.add(new FavoriteRef(songId, itemOrder, songPath));
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to query local playlist refs", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return refs;
    }

    /**
     * Appends songs with consecutive orders starting at startOrder. For example, startOrder 4 with
     * three songs gives 4, 5 and 6. Songs already present are not checked for, so a song can
     * appear twice.
     */
    public void insertPlaylistItems(long playlistId, @NonNull ArrayList<Song2> songs, int startOrder) {
        // An empty list returns before the import, the lock, the playlist touch and the signals.
        if (songs.isEmpty()) {
            return;
        }

        ensureImported();
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // The inserts and the touch commit together. An exception rolls all of them back and
            // propagates, so no signal or backup mark is sent. A single insert that fails returns
            // -1 and is skipped without stopping the loop.
            database.beginTransaction();
            try {
                for (int i = 0; i < songs.size(); i++) {
                    Song2 song = songs.get(i);
                    ContentValues values = new ContentValues();
                    values.put("playlist_id", playlistId);
                    values.put("song_id", song.id);
                    values.put("song_path", song.path);
                    values.put("item_order", startOrder + i);
                    values.put("created_at", System.currentTimeMillis());
                    database.insert("local_playlist_items", null, values);
                }

                touchPlaylist(playlistId);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            LibraryReloadSignal.emitEvent();
            BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
        }
    }

    @NonNull
    public ArrayList<FavoriteRef> getFavoriteRefs() {
        ArrayList<FavoriteRef> refs = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.query(
                    "local_favorites",
                    new String[]{
                            "song_id",
                            "song_path",
                            "added_at"
                    },
                    null,
                    null,
                    null,
                    null,
                    "added_at ASC");
            // A null cursor gives an empty list.
            if (cursor == null) {
                return refs;
            }

            while (cursor.moveToNext()) {
                long songId = cursor.getLong(cursor.getColumnIndexOrThrow("song_id"));
                String songPath = cursor.getString(cursor.getColumnIndexOrThrow("song_path"));
                long addedAt = cursor.getLong(cursor.getColumnIndexOrThrow("added_at"));
                refs.add(new FavoriteRef(songId, addedAt, songPath));
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to query favorites refs", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return refs;
    }

    /**
     * Writes restored playlists through the given database. Existing rows are read through the
     * store's own helper. In merge mode a playlist with the same name is reused and new items are
     * appended after its current ones. Otherwise every record becomes a new playlist row, even
     * when that name already exists.
     */
    public void restorePlaylists(@NonNull SQLiteDatabase database, @Nullable List<LocalPlaylistRecord> records, boolean mergeWithExisting) {
        if (records == null || records.isEmpty()) {
            return;
        }

        // Names are compared lower-cased in Locale.US, so within one batch "Rock" and "ROCK" count
        // as one. The first record kept wins and later ones are dropped with their items.
        HashSet<String> seen = new HashSet<>();
        for (LocalPlaylistRecord record : records) {
            if (record == null) {
                continue;
            }
            String name = trimToNull(record.name);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String key = name.toLowerCase(Locale.US);
            if (!seen.add(key)) {
                continue;
            }

            long playlistId = mergeWithExisting ? findPlaylistIdByName(name) : -1L;
            if (playlistId == -1L) {
                ContentValues values = new ContentValues();
                values.put("name", name);
                // A timestamp of zero or less in the backup is replaced by the current time.
                values.put("created_at", record.createdAt > 0L ? record.createdAt : System.currentTimeMillis());
                values.put("updated_at", record.updatedAt > 0L ? record.updatedAt : System.currentTimeMillis());
                playlistId = database.insert("local_playlists", null, values);
                if (playlistId == -1L) {
                    continue;
                }
            }

            // In merge mode this set starts with the playlist's current songs. Otherwise it starts
            // empty and only drops duplicates within the record.
            HashSet<String> existingSongs = new HashSet<>();
            int position = 0;
            if (mergeWithExisting) {
                ArrayList<FavoriteRef> existingRefs = getPlaylistItemRefs(playlistId);
                for (FavoriteRef existing : existingRefs) {
                    existingSongs.add(favoriteKey(existing.songId, existing.filePath));
                }
                // Appended items continue after the existing count. For example, a playlist
                // holding 3 items receives restored items at orders 3, 4 and so on.
                position = existingRefs.size();
            }

            if (record.items != null) {
                for (FallbackEntry restoredItem : record.items) {
                    if (restoredItem == null) {
                        continue;
                    }
                    String songKey = favoriteKey(restoredItem.songId, restoredItem.songPath);
                    if (!existingSongs.add(songKey)) {
                        continue;
                    }

                    ContentValues values = new ContentValues();
                    values.put("playlist_id", playlistId);
                    values.put("song_id", restoredItem.songId);
                    values.put("song_path", restoredItem.songPath);
                    // Without merge, the item's addedAt field is used as item_order, clamped to at
                    // least 0. getPlaylistBackups fills that field from item_order through
                    // toSongEntries, so a backup and restore keeps the original order.
                    values.put("item_order", mergeWithExisting ? position++ : Math.max(0L, restoredItem.addedAt));
                    values.put("created_at", System.currentTimeMillis());
                    database.insert("local_playlist_items", null, values);
                }
            }
        }
    }

    /**
     * Restores favourites through the given database. In merge mode it skips any entry whose
     * favoriteKey is already present. It also drops repeats within the same batch.
     */
    public void restoreFavorites(@NonNull SQLiteDatabase database, @Nullable List<FallbackEntry> rows, boolean mergeWithExisting) {
        if (rows == null || rows.isEmpty()) {
            return;
        }

        HashSet<String> existingFavorites = new HashSet<>();
        if (mergeWithExisting) {
            ArrayList<FavoriteRef> existingRefs = getFavoriteRefs();
            for (FavoriteRef existing : existingRefs) {
                existingFavorites.add(favoriteKey(existing.songId, existing.filePath));
            }
        }

        for (FallbackEntry row : rows) {
            if (row == null) {
                continue;
            }

            String key = favoriteKey(row.songId, row.songPath);
            if (!existingFavorites.add(key)) {
                continue;
            }

            ContentValues values = new ContentValues();
            values.put("song_id", row.songId);
            values.put("song_path", row.songPath);
            // As for playlists, an added_at of zero or less becomes the current time, and such a
            // row sorts after the restored ones with real timestamps.
            values.put("added_at", row.addedAt > 0L ? row.addedAt : System.currentTimeMillis());
            database.insert("local_favorites", null, values);
        }
    }

    @NonNull
    public ArrayList<LocalPlaylistRecord> getPlaylistBackups() {
        ArrayList<LocalPlaylistRecord> result = new ArrayList<>();
        Cursor playlistCursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            playlistCursor = database.query(
                    "local_playlists",
                    new String[]{
                            "_id",
                            "name",
                            "created_at",
                            "updated_at"
                    },
                    null,
                    null,
                    null,
                    null,
                    "name COLLATE NOCASE ASC");
            if (playlistCursor == null) {
                return result;
            }

            while (playlistCursor.moveToNext()) {
                LocalPlaylistRecord backup = new LocalPlaylistRecord();
                long playlistId = playlistCursor.getLong(playlistCursor.getColumnIndexOrThrow("_id"));
                backup.name = playlistCursor.getString(playlistCursor.getColumnIndexOrThrow("name"));
                backup.createdAt = playlistCursor.getLong(playlistCursor.getColumnIndexOrThrow("created_at"));
                backup.updatedAt = playlistCursor.getLong(playlistCursor.getColumnIndexOrThrow("updated_at"));
                // Item order travels in each entry's addedAt through toSongEntries.
                backup.items = toSongEntries(getPlaylistItemRefs(playlistId));
                result.add(backup);
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to query local playlist backup snapshot", e);
        } finally {
            if (playlistCursor != null) {
                playlistCursor.close();
            }
        }
        return result;
    }

    @NonNull
    public ArrayList<PlaylistRecord> getPlaylistSummaryRows() {
        ArrayList<PlaylistRecord> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.query(
                    "local_playlists",
                    new String[]{
                            "_id",
                            "name"
                    },
                    null,
                    null,
                    null,
                    null,
                    "name COLLATE NOCASE ASC");
            if (cursor == null) {
                return result;
            }

            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                result.add(new PlaylistRecord(5, id, name));
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to query local playlists", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sets created_at and updated_at from two separate clock reads, so they can differ by a
     * millisecond. Returns the new row id, or -1 when the insert fails. This method does not lock.
     */
    public long insertPlaylistRow(@NonNull String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("created_at", System.currentTimeMillis());
        values.put("updated_at", System.currentTimeMillis());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        return database.insert("local_playlists", null, values);
    }

    /**
     * Updating an id that does not exist changes no rows and raises no error.
     */
    public void touchPlaylist(long playlistId) {
        ContentValues values = new ContentValues();
        values.put("updated_at", System.currentTimeMillis());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.update(
                "local_playlists",
                values,
                "_id=?",
                new String[]{String.valueOf(playlistId)});
    }

    /**
     * Every public entry point passes through here. It always calls the importer, and the
     * importer's preference flag is what makes the repeat calls cheap. Holding the lock keeps two
     * threads from running the first import at once.
     */
    public void ensureImported() {
        synchronized (lock) {
            if (!initialized) {
                initialized = true;
            }
            importSystemLibraries(false);
        }
    }

    /**
     * Matches a row by id, or by exact path when a path is given. For example, id 42 with "/a.mp3"
     * matches a row with song_id 42 or a row with song_path "/a.mp3". A query error is logged and
     * counts as not a favourite.
     */
    public boolean isFavoriteSong(long songId, @Nullable String songPath) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String songIdValue = String.valueOf(songId);
            String selection;
            String[] selectionArgs;
            if (songPath == null) {
                selection = "song_id=?";
                selectionArgs = new String[]{songIdValue};
            } else {
                selection = "song_id=? OR (song_path IS NOT NULL AND song_path=?)";
                selectionArgs = new String[]{songIdValue, songPath};
            }
            cursor = database.query(
                    "local_favorites",
                    new String[]{"song_id"},
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null,
                    "1");
            // The limit of one row means only existence is checked.
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to query favorite membership", e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies one MediaStore playlist's members into a local playlist in play order and appends
     * them after the items already there. Members whose favoriteKey is already present are
     * skipped. Returns the number of rows inserted, or 0 when MediaStore gives no cursor.
     */
    public int importSystemPlaylistMembers(long systemPlaylistId, long localPlaylistId) {
        int importedItems = 0;
        ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
        Cursor songCursor = null;
        try {
            HashSet<String> existingSongs = new HashSet<>();
            ArrayList<FavoriteRef> existingRefs = getPlaylistItemRefs(localPlaylistId);
            for (FavoriteRef existing : existingRefs) {
                existingSongs.add(favoriteKey(existing.songId, existing.filePath));
            }
            // New members start at the current item count, so merged items follow the existing
            // ones.
            int nextOrder = existingRefs.size();

            songCursor = resolver.query(
                    MediaStore.Audio.Playlists.Members.getContentUri("external", systemPlaylistId),
                    new String[]{
                            MediaStore.Audio.Playlists.Members.AUDIO_ID,
                            MediaStore.Audio.Playlists.Members.DATA,
                            MediaStore.Audio.Playlists.Members.PLAY_ORDER
                    },
                    null,
                    null,
                    MediaStore.Audio.Playlists.Members.PLAY_ORDER + " ASC");
            if (songCursor == null) {
                return 0;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
                while (songCursor.moveToNext()) {
                    long songId = songCursor.getLong(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID));
                    // The path column is read only when the provider supplies it. Otherwise the
                    // member is stored with a null path and keyed as no_path.
                    String songPath = songCursor.getColumnIndex(MediaStore.Audio.Playlists.Members.DATA) == -1
                            ? null
                            : songCursor.getString(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.DATA));
                    String key = favoriteKey(songId, songPath);
                    if (!existingSongs.add(key)) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("playlist_id", localPlaylistId);
                    values.put("song_id", songId);
                    values.put("song_path", songPath);
                    values.put("item_order", nextOrder++);
                    values.put("created_at", System.currentTimeMillis());
                    database.insert("local_playlist_items", null, values);
                    importedItems++;
                }
                // The playlist is touched inside the same transaction, even when no member was
                // new.
                touchPlaylist(localPlaylistId);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to import system playlist members", e);
        } finally {
            if (songCursor != null) {
                songCursor.close();
            }
        }
        return importedItems;
    }

    /**
     * Adds the members of a MediaStore playlist to the local favourites and skips any song already
     * there by favoriteKey. Every imported row gets the current time as added_at, so they all sort
     * after older favourites.
     */
    public int importSystemFavorites(long systemPlaylistId) {
        int importedFavorites = 0;
        ContentResolver resolver = MusicPlayerApplication.getInstance().getContentResolver();
        Cursor favoriteCursor = null;
        try {
            HashSet<String> existingFavorites = new HashSet<>();
            for (FavoriteRef existing : getFavoriteRefs()) {
                existingFavorites.add(favoriteKey(existing.songId, existing.filePath));
            }

            favoriteCursor = resolver.query(
                    MediaStore.Audio.Playlists.Members.getContentUri("external", systemPlaylistId),
                    new String[]{
                            MediaStore.Audio.Playlists.Members.AUDIO_ID,
                            MediaStore.Audio.Playlists.Members.DATA,
                            MediaStore.Audio.Playlists.Members.PLAY_ORDER
                    },
                    null,
                    null,
                    MediaStore.Audio.Playlists.Members.PLAY_ORDER + " ASC");
            if (favoriteCursor == null) {
                return 0;
            }

            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
                while (favoriteCursor.moveToNext()) {
                    long songId = favoriteCursor.getLong(favoriteCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID));
                    String songPath = favoriteCursor.getColumnIndex(MediaStore.Audio.Playlists.Members.DATA) == -1
                            ? null
                            : favoriteCursor.getString(favoriteCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.DATA));
                    String key = favoriteKey(songId, songPath);
                    if (!existingFavorites.add(key)) {
                        continue;
                    }

                    ContentValues values = new ContentValues();
                    values.put("song_id", songId);
                    values.put("song_path", songPath);
                    values.put("added_at", System.currentTimeMillis());
                    database.insert("local_favorites", null, values);
                    importedFavorites++;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            AudioUtil.logError("LocalPlaylistStore", "Failed to import system favorites", e);
        } finally {
            if (favoriteCursor != null) {
                favoriteCursor.close();
            }
        }
        return importedFavorites;
    }

    @Nullable
    public static String trimToNull(@Nullable String raw) {
        if (raw == null) {
            return null;
        }
        raw = raw.trim();
        return raw.isEmpty() ? null : raw;
    }

    /** Deduplication key made of the song id and the lower-cased path. */
    @NonNull
    public static String favoriteKey(long songId, @Nullable String songPath) {
        // For example, id 42 with "/Music/A.mp3" gives "42|/music/a.mp3", and a null or empty path
        // gives "42|no_path". Two entries are duplicates only when both parts agree. That is
        // stricter than the id-or-path match in isFavoriteSong.
        return songId + "|" + (TextUtils.isEmpty(songPath) ? "no_path" : songPath.toLowerCase(Locale.US));
    }

    @NonNull
    public static ArrayList<FallbackEntry> toSongEntries(@NonNull ArrayList<FavoriteRef> refs) {
        ArrayList<FallbackEntry> rows = new ArrayList<>(refs.size());
        for (FavoriteRef ref : refs) {
            FallbackEntry entry = new FallbackEntry();
            entry.songId = ref.songId;
            entry.songPath = ref.filePath;
            entry.addedAt = ref.order;
            rows.add(entry);
        }
        return rows;
    }
}
