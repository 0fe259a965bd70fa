/*
 * Stores per-file metadata overrides (title, artist, album, genre, year, track number, lyrics) in
 * the meta_song_overrides table of meta_overrides.db. It also reads the meta_radio_lyrics_cache
 * table. getSongOverride checks songOverridesCache by file path before querying. saveOverride
 * merges new values into the existing override, and writeOverride upserts the row, refreshes the
 * cache and marks backup data as changed. The database helper is created lazily, once per process.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Locale;

public abstract class MetaOverridesStore {

    private static final String TAG = "MetaOverridesStore";

    /**
     * Maps file path to SongOverride. Only rows actually found are cached, so a path with no
     * override queries the database on every call.
     */
    public static final ConcurrentHashMap songOverridesCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap lyricsCache = new ConcurrentHashMap();
    /**
     * volatile lets the double-checked lock in getDatabase publish a fully built helper to other
     * threads.
     */
    public static volatile MusicDatabaseHelper database;

    public static MusicDatabaseHelper getDatabase() {
        if (database == null) {
            synchronized (MetaOverridesStore.class) {
                if (database == null) {
                    database = new MusicDatabaseHelper(
                            MusicPlayerApplication.getInstance().getApplicationContext(),
                            "meta_overrides.db", null, 1, 4);
                }
            }
        }
        return database;
    }

    /**
     * "  Rock " becomes "Rock", while null, "" and "   " all become null.
     */
    public static String trimToNull(String input) {
        if (input == null) return null;
        String trimmed = input.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Unlike trimToNull, this does not trim: "   " is returned unchanged, and only null or ""
     * become null.
     */
    public static String emptyToNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * The caller positions and closes the cursor. Any missing column makes getColumnIndexOrThrow
     * throw IllegalArgumentException.
     */
    public static SongOverride readSongOverride(Cursor cursor) {
        SongOverride override = new SongOverride();
        override.filePath = cursor.getString(cursor.getColumnIndexOrThrow("file_path"));
        override.title = cursor.getString(cursor.getColumnIndexOrThrow("override_title"));
        override.artist = cursor.getString(cursor.getColumnIndexOrThrow("override_artist"));
        override.album = cursor.getString(cursor.getColumnIndexOrThrow("override_album"));
        override.genre = cursor.getString(cursor.getColumnIndexOrThrow("override_genre"));
        override.year = cursor.getString(cursor.getColumnIndexOrThrow("override_year"));
        override.trackNumber = cursor.getString(cursor.getColumnIndexOrThrow("override_track_number"));
        override.lyrics = cursor.getString(cursor.getColumnIndexOrThrow("override_lyrics"));
        override.lyricsStatus = cursor.getInt(cursor.getColumnIndexOrThrow("lyrics_status"));
        override.lastUpdated = cursor.getLong(cursor.getColumnIndexOrThrow("last_updated"));
        return override;
    }

    public static ArtworkSource readLyricsEntry(Cursor cursor) {
        ArtworkSource entry = new ArtworkSource();
        entry.artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
        entry.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        entry.lyrics = cursor.getString(cursor.getColumnIndexOrThrow("lyrics"));
        entry.lyricsStatus = cursor.getInt(cursor.getColumnIndexOrThrow("lyrics_status"));
        entry.lastChecked = cursor.getLong(cursor.getColumnIndexOrThrow("last_checked"));
        return entry;
    }

    public static SongOverride getSongOverride(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;

        // A cache hit returns the shared cached instance itself. Callers must not mutate it, which
        // is why saveOverride works on a copy.
        SongOverride cached = (SongOverride) songOverridesCache.get(filePath);
        if (cached != null) return cached;

        SQLiteDatabase db = getDatabase().getReadableDatabase();
        Cursor cursor = db.query("meta_song_overrides", null,
                "file_path=?", new String[]{filePath}, null, null, null, "1");
        // The finally block closes the cursor even when readSongOverride throws.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                SongOverride override = readSongOverride(cursor);
                songOverridesCache.put(filePath, override);
                return override;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Returns the newest rows first, read straight from the table. It neither uses nor fills the
     * cache.
     */
    public static ArrayList getAllSongOverrides() {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = getDatabase().getReadableDatabase();
        Cursor cursor = db.query("meta_song_overrides", null, null, null, null, null,
                "last_updated DESC");
        try {
            while (cursor != null && cursor.moveToNext()) {
                list.add(readSongOverride(cursor));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /**
     * A null argument keeps the existing field, and a blank one clears it. For example, title null
     * keeps the stored title, while title "  " stores NULL.
     */
    public static void saveOverride(String filePath, String title, String artist, String album,
                                     String genre, String year, String trackNumber,
                                     String lyrics, boolean lyricsWasModified) {
        SongOverride existing = getSongOverride(filePath);
        // Copying leaves the cached instance untouched until writeOverride replaces it.
        SongOverride updated = existing != null ? existing.copy() : new SongOverride();
        updated.filePath = filePath;

        if (title != null) updated.title = trimToNull(title);
        if (artist != null) updated.artist = trimToNull(artist);
        if (album != null) updated.album = trimToNull(album);
        if (genre != null) updated.genre = trimToNull(genre);
        if (year != null) updated.year = trimToNull(year);
        if (trackNumber != null) updated.trackNumber = trimToNull(trackNumber);

        // When lyrics were edited, status is 1 if trimmed lyrics remain and 0 otherwise. When they
        // were not edited, an existing row keeps its status and a new row starts at 0.
        if (lyricsWasModified) {
            updated.lyrics = trimToNull(lyrics);
            updated.lyricsStatus = !TextUtils.isEmpty(updated.lyrics) ? 1 : 0;
        } else if (existing == null) {
            updated.lyricsStatus = 0;
        }

        updated.lastUpdated = System.currentTimeMillis();
        writeOverride(updated);

        StringBuilder log = new StringBuilder();
        log.append("OVERRIDE_SAVE -> path=").append(filePath);
        log.append(", title=").append(updated.title);
        log.append(", artist=").append(updated.artist);
        log.append(", album=").append(updated.album);
        log.append(", year=").append(updated.year);
        log.append(", track=");
        AppUtils2.appendAndLogDebug(log, String.valueOf(updated.trackNumber), TAG);
    }

    public static void writeOverride(SongOverride override) {
        // An override without a path is dropped silently: no row is written and the cache is not
        // updated.
        if (TextUtils.isEmpty(override.filePath)) return;

        ContentValues values = new ContentValues();
        values.put("file_path", override.filePath);
        // Empty strings are stored as SQL NULL, so "" and a missing value read back the same way.
        values.put("override_title", emptyToNull(override.title));
        values.put("override_artist", emptyToNull(override.artist));
        values.put("override_album", emptyToNull(override.album));
        values.put("override_genre", emptyToNull(override.genre));
        values.put("override_year", emptyToNull(override.year));
        values.put("override_track_number", emptyToNull(override.trackNumber));
        values.put("override_lyrics", emptyToNull(override.lyrics));
        values.put("lyrics_status", override.lyricsStatus);
        values.put("last_updated", override.lastUpdated != 0 ? override.lastUpdated : System.currentTimeMillis());

        SQLiteDatabase db = getDatabase().getWritableDatabase();
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting existing row
        // is replaced rather than causing an error.
        db.insertWithOnConflict("meta_song_overrides", null, values, 5);
        // The cache holds a copy, so later changes to the caller's object do not leak into cached
        // reads.
        songOverridesCache.put(override.filePath, override.copy());
        BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
    }

    /**
     * Builds a case-insensitive key from artist and title. " Queen ", "Bohemian Rhapsody" gives
     * "queen|bohemian rhapsody", and a blank part gives null. Locale.US keeps lowercasing the same
     * on every device locale.
     */
    public static String buildKey(String artist, String title) {
        String a = trimToNull(artist);
        String t = trimToNull(title);
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(t)) return null;
        return (a + "|" + t).toLowerCase(Locale.US);
    }

    /**
     * Lyrics cache rows come back with the most recently checked first.
     */
    public static ArrayList getAllLyricsEntries() {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = getDatabase().getReadableDatabase();
        Cursor cursor = db.query("meta_radio_lyrics_cache", null, null, null, null, null,
                "last_checked DESC");
        try {
            while (cursor != null && cursor.moveToNext()) {
                list.add(readLyricsEntry(cursor));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
