/*
 * Both directions first load a whole zip into a map of entry name to bytes through readZip, and
 * each data kind lives there as a JSON list under its own entry name, decoded by readList.
 * mergeBackupToUri reads the destination before anything truncates it, builds a new map from the
 * merged lists and image entries, zips that into a cache temp file, and only then copies the file
 * over the document. restoreFromUri writes into the local stores one kind after another: song
 * overrides, the lyrics table, favourites and playlists, artwork choices with their images, radio
 * favourites, then recently played stations. Whatever it has to skip is counted in a
 * RestoreResult.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.gson.Gson;
import com.privelor.jukebox.model.Station;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import unnamed.AppUtils3;
import unnamed.ArtworkSource;
import unnamed.CustomArtworkDatabaseHelper;
import unnamed.CustomArtworkRecord;
import unnamed.FallbackEntry;
import unnamed.LocalPlaylistRecord;
import unnamed.LocalPlaylistStore;
import unnamed.MetaOverridesStore;
import unnamed.RadioStationStore;
import unnamed.SongOverride;
import unnamed.StationRepository;

/**
 * The backup file (a zip) of the user's own library data: tag overrides, the lyrics cache, favourites,
 * playlists, custom artwork choices with their image files, and the radio favourites and recently played
 * stations. Writing merges the local data into the
 * backup already at the destination; restoring merges the backup into the local data, keeping what is
 * there. Entries of each kind are matched by their key (BackupEntryKey, ArtworkBackupKey).
 */
public final class TagArtworkBackupHelper {
    private static final String TAG = "TagArtworkBackup";
    /**
     * Restore checks only that this entry is present; its content is what metadata() builds.
     */
    private static final String METADATA = "metadata.json";
    /**
     * Each of these names an entry that holds a JSON list of one kind; a missing entry reads as an
     * empty list.
     */
    private static final String SONG_OVERRIDES = "song_overrides.json";
    private static final String LYRICS = "lyrics_cache.json";
    private static final String FAVORITES = "favorites.json";
    private static final String PLAYLISTS = "playlists.json";
    private static final String CUSTOM_ARTWORK = "custom_artwork.json";
    private static final String RADIO_FAVORITES = "radio_favorites.json";
    private static final String RADIO_RECENT = "radio_recent.json";
    /**
     * Local images are written as artwork/0, artwork/1 and so on; images carried over from the old
     * backup are written as artwork/kept_N.
     */
    private static final String ARTWORK_DIR = "artwork/";
    /**
     * cleanupStaleBackupTempFiles deletes cache files by this prefix, so nothing else in the cache
     * directory should use it.
     */
    private static final String TEMP_PREFIX = "backup_merge_";
    /**
     * One shared instance does all the JSON encoding and decoding here.
     */
    private static final Gson GSON = new Gson();

    private TagArtworkBackupHelper() {
    }

    /** The key one backup entry is matched by. */
    public interface BackupEntryKey {
        /**
         * merge compares the returned strings with equals, and a null key counts like any other,
         * so all entries that return null collapse into one.
         */
        String key(Object o);
    }

    /**
     * MERGE is the only value, and restoreFromUri passes mode == MERGE on to the favourites and
     * playlists restore.
     */
    public enum RestoreMode {
        MERGE
    }

    /** What a restore could not bring back: artwork images missing from the backup, recordings missing here. */
    public static final class RestoreResult {
        /**
         * Incremented once for each artwork entry skipped because its image is not in the zip, its
         * directory cannot be made, or its plain path is not a file here.
         */
        public int artworkWarnings;
        /**
         * Incremented once for each recently played recording whose file is not on this device.
         */
        public int recordingWarnings;

        public boolean hasWarnings() {
            return artworkWarnings > 0 || recordingWarnings > 0;
        }

        public boolean hasRecordingWarnings() {
            return recordingWarnings > 0;
        }

        public boolean hasArtworkWarnings() {
            return artworkWarnings > 0;
        }
    }

    /** How much local data a backup would hold. */
    public static final class BackupReadiness {
        public int songOverrides;
        public int lyrics;
        public int favorites;
        public int playlists;
        public int customArtwork;
        /**
         * Sum of favourite stations and recently played stations, so a station in both lists is
         * counted twice.
         */
        public int radioStations;

        /**
         * True when the sum of all six counts is positive.
         */
        public boolean hasAnyData() {
            return songOverrides + lyrics + favorites + playlists + customArtwork + radioStations > 0;
        }
    }

    /** A custom artwork choice: its key, source type, image path here and image entry in the zip. */
    public static final class CustomArtworkEntry {
        public String key;
        /**
         * Taken from CustomArtworkRecord.kind and stored as the type column on restore.
         */
        public int type;
        /**
         * Path on the device that wrote the backup; restore uses it as it stands only when file is
         * null.
         */
        public String path;
        /**
         * Name of the zip entry that holds the image bytes, or null when the image was not a file
         * at backup time.
         */
        public String file;
    }

    /** A radio favourite: its id and the station as AppUtils3.stationsToJson writes it. */
    public static final class RadioStationEntry {
        public String stationId;
        /**
         * A JSON list holding just this station; firstStation reads it back.
         */
        public String station;
    }

    public static final class PodcastEpisodeEntry {
        public String stationId;
        public String episodeUrl;
    }

    public static final class RadioManualStationEntry {
        public String stationId;
    }

    /** A recently played station: its id and the station as AppUtils3.stationsToJson writes it. */
    public static final class RadioRecentStationEntry {
        public String stationId;
        public String station;
    }

    /**
     * Same key LocalPlaylistStore uses for favourites, built from the song id and path.
     */
    public static String fallbackEntryKey(FallbackEntry entry) {
        return LocalPlaylistStore.favoriteKey(entry.songId, entry.songPath);
    }

    /**
     * Entries are matched by the artist and title pair, the two columns that identify a lyrics
     * row.
     */
    public static String artworkSourceKey(ArtworkSource entry) {
        return MetaOverridesStore.buildKey(entry.artist, entry.title);
    }

    public static String customArtworkKey(CustomArtworkEntry entry) {
        return entry.key;
    }

    public static String radioStationKey(RadioStationEntry entry) {
        return entry.stationId;
    }

    public static String podcastEpisodeKey(PodcastEpisodeEntry entry) {
        // For example, stationId "s1" and episodeUrl "e7" give "s1|e7"; a null field becomes the
        // text "null".
        return entry.stationId + "|" + entry.episodeUrl;
    }

    public static String radioManualStationKey(RadioManualStationEntry entry) {
        return entry.stationId;
    }

    public static String radioRecentStationKey(RadioRecentStationEntry entry) {
        return entry.stationId;
    }

    public static String songOverrideKey(SongOverride entry) {
        return entry.filePath;
    }

    /** Removes merge files a killed backup left in the cache directory. */
    public static void cleanupStaleBackupTempFiles(Context context) {
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only names with TEMP_PREFIX are touched, and a failed delete is only logged.
            if (file.getName().startsWith(TEMP_PREFIX) && !file.delete()) {
                AppLog.d(TAG, "stale temp not deleted " + file.getName());
            }
        }
    }

    public static BackupReadiness collectBackupReadiness(Context context) {
        BackupReadiness readiness = new BackupReadiness();
        // The counts come from the same sources mergeBackupToUri writes from.
        readiness.songOverrides = MetaOverridesStore.getAllSongOverrides().size();
        readiness.lyrics = MetaOverridesStore.getAllLyricsEntries().size();
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        readiness.favorites = store.getFavoriteRefs().size();
        readiness.playlists = store.getPlaylistBackupSnapshot().size();
        Map<String, CustomArtworkRecord> choices = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
        // A null artwork map counts as no choices, which matches how the backup treats it.
        readiness.customArtwork = choices != null ? choices.size() : 0;
        readiness.radioStations = new StationRepository(context).getFavoriteStations().size()
                + RadioStationStore.loadRecent(context).size();
        return readiness;
    }

    /**
     * Merges the local data into the backup at uri (a new or empty document starts an empty backup): local
     * entries replace backup entries of the same key, the backup's other entries stay. The zip is built in
     * the cache directory and then copied over the document.
     */
    public static void mergeBackupToUri(Context context, Uri uri) throws Exception {
        // Stays empty when the destination cannot be opened or read, so the backup starts from
        // nothing.
        Map<String, byte[]> existing = new HashMap<>();
        // The old content has to be read here, before the "wt" open further down truncates the
        // document.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                existing = readZip(in);
            }
        } catch (IOException | SecurityException e) {
            // Only I/O and permission errors are caught; a zip that fails with ZipException is an
            // IOException and so also counts as empty.
            AppLog.d(TAG, "no readable backup at destination: " + e.getMessage());
        }
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        // out starts empty, so an old entry survives only if it is copied below; the metadata is
        // always written fresh.
        Map<String, byte[]> out = new LinkedHashMap<>();
        out.put(METADATA, GSON.toJson(metadata()).getBytes(StandardCharsets.UTF_8));
        // Each putMerged call reads the backup's list of one kind, merges the local entries over
        // it by key and stores the result as JSON.
        putMerged(out, existing, SONG_OVERRIDES, new TypeToken<List<SongOverride>>() {}.getType(),
                MetaOverridesStore.getAllSongOverrides(), new ArtworkBackupKey(7));
        putMerged(out, existing, LYRICS, new TypeToken<List<ArtworkSource>>() {}.getType(),
                MetaOverridesStore.getAllLyricsEntries(), new ArtworkBackupKey(1));
        putMerged(out, existing, FAVORITES, new TypeToken<List<FallbackEntry>>() {}.getType(),
                LocalPlaylistStore.toSongEntries(store.getFavoriteRefs()), new ArtworkBackupKey(0));
        // Playlists are matched by name, so a local playlist replaces a backed-up one that has the
        // same name.
        putMerged(out, existing, PLAYLISTS, new TypeToken<List<LocalPlaylistRecord>>() {}.getType(),
                store.getPlaylistBackupSnapshot(), o -> ((LocalPlaylistRecord) o).name);
        List<RadioStationEntry> radioFavorites = new ArrayList<>();
        // Each favourite is stored with its id as the key, plus the whole station serialized as a
        // one-element list.
        for (Object station : new StationRepository(context).getFavoriteStations()) {
            RadioStationEntry entry = new RadioStationEntry();
            entry.stationId = ((Station) station).getStationId();
            entry.station = AppUtils3.stationsToJson(java.util.Collections.singletonList((Station) station));
            radioFavorites.add(entry);
        }
        putMerged(out, existing, RADIO_FAVORITES, new TypeToken<List<RadioStationEntry>>() {}.getType(),
                radioFavorites, new ArtworkBackupKey(3));
        List<RadioRecentStationEntry> recent = new ArrayList<>();
        for (Station station : RadioStationStore.loadRecent(context)) {
            RadioRecentStationEntry entry = new RadioRecentStationEntry();
            entry.stationId = station.getStationId();
            entry.station = AppUtils3.stationsToJson(java.util.Collections.singletonList(station));
            recent.add(entry);
        }
        putMerged(out, existing, RADIO_RECENT, new TypeToken<List<RadioRecentStationEntry>>() {}.getType(),
                recent, new ArtworkBackupKey(6));

        List<CustomArtworkEntry> artwork = new ArrayList<>();
        Map<String, CustomArtworkRecord> choices = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
        if (choices != null) {
            int index = 0;
            for (Map.Entry<String, CustomArtworkRecord> choice : choices.entrySet()) {
                CustomArtworkEntry entry = new CustomArtworkEntry();
                entry.key = choice.getKey();
                entry.type = choice.getValue().kind;
                entry.path = choice.getValue().path;
                // A choice with a null path, or a path that is not a file, gets no image entry,
                // and its file stays null.
                File image = entry.path != null ? new File(entry.path) : null;
                if (image != null && image.isFile()) {
                    // index grows only when an image is written, so the names have no gaps; for
                    // example, three choices where the second has no file give artwork/0 and
                    // artwork/1.
                    entry.file = ARTWORK_DIR + index++;
                    // readAll closes this FileInputStream, because it is not a ZipInputStream.
                    out.put(entry.file, readAll(new FileInputStream(image)));
                }
                artwork.add(entry);
            }
        }
        // None of the old artwork/ entries are in out, so any backup-only choice has to have its
        // image bytes copied under a new name.
        List<CustomArtworkEntry> kept = new ArrayList<>();
        for (Object old : merge(readList(existing, CUSTOM_ARTWORK, new TypeToken<List<CustomArtworkEntry>>() {}.getType()),
                artwork, new ArtworkBackupKey(2))) {
            CustomArtworkEntry entry = (CustomArtworkEntry) old;
            // CustomArtworkEntry has no equals, so contains compares identity and is true only for
            // the local entries just built; backup-only entries whose image is still in the old
            // zip get their bytes copied.
            if (!artwork.contains(entry) && entry.file != null && existing.containsKey(entry.file)) {
                // The name uses the entry's position in kept, for example artwork/kept_3, so names
                // never repeat and never clash with the local artwork/N names.
                String file = ARTWORK_DIR + "kept_" + kept.size();
                out.put(file, existing.get(entry.file));
                entry.file = file;
            }
            kept.add(entry);
        }
        // Written after the loop, because the loop changes file on some entries.
        out.put(CUSTOM_ARTWORK, GSON.toJson(kept).getBytes(StandardCharsets.UTF_8));

        // The zip is built in full first, so the document is truncated only once a complete zip
        // exists.
        File temp = File.createTempFile(TEMP_PREFIX, ".zip", context.getCacheDir());
        try {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(temp))) {
                for (Map.Entry<String, byte[]> file : out.entrySet()) {
                    zip.putNextEntry(new ZipEntry(file.getKey()));
                    zip.write(file.getValue());
                    zip.closeEntry();
                }
            }
            // "wt" opens the document for writing and truncates it, so its old content is replaced
            // in full.
            try (OutputStream target = context.getContentResolver().openOutputStream(uri, "wt");
                 InputStream source = new FileInputStream(temp)) {
                if (target == null) {
                    throw new IOException("Backup destination unavailable");
                }
                // The whole temp zip is read into memory and written in a single call.
                target.write(readAll(source));
            }
        } finally {
            // Runs whether the copy succeeded or failed; if the process is killed before this
            // point, the file is left for cleanupStaleBackupTempFiles.
            temp.delete();
        }
    }

    /**
     * Brings the backup at uri into the local data, keeping every local entry of the same key. Throws when
     * the document is not a backup (no metadata).
     */
    public static RestoreResult restoreFromUri(Context context, Uri uri, RestoreMode mode) throws Exception {
        Map<String, byte[]> files;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; unlike the merge, restore then fails instead of
            // treating the document as empty.
            if (in == null) {
                throw new IOException("Backup file unavailable");
            }
            files = readZip(in);
        }
        // Only the entry's presence is checked; its version is never read.
        if (!files.containsKey(METADATA)) {
            throw new IOException("Backup metadata missing");
        }
        RestoreResult result = new RestoreResult();
        for (Object o : readList(files, SONG_OVERRIDES, new TypeToken<List<SongOverride>>() {}.getType())) {
            SongOverride override = (SongOverride) o;
            // Skipped when the override has no path or one already exists for that path, so local
            // edits stay.
            if (override.filePath != null && MetaOverridesStore.getSongOverride(override.filePath) == null) {
                MetaOverridesStore.writeOverride(override);
            }
        }
        SQLiteDatabase lyricsDb = MetaOverridesStore.getDatabase().getWritableDatabase();
        for (Object o : readList(files, LYRICS, new TypeToken<List<ArtworkSource>>() {}.getType())) {
            ArtworkSource entry = (ArtworkSource) o;
            ContentValues values = new ContentValues();
            values.put("artist", entry.artist);
            values.put("title", entry.title);
            values.put("lyrics", entry.lyrics);
            values.put("lyrics_status", entry.lyricsStatus);
            values.put("last_checked", entry.lastChecked);
            // CONFLICT_IGNORE: a cached answer here wins over the backup's.
            lyricsDb.insertWithOnConflict("meta_radio_lyrics_cache", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
        // Cleared after all the inserts, so values held in memory from before the restore are not
        // used in place of the new rows.
        MetaOverridesStore.lyricsCache.clear();

        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        store.ensureImported();
        // Both lists are decoded before the lock is taken, so no JSON parsing happens while it is
        // held.
        List favorites = readList(files, FAVORITES, new TypeToken<List<FallbackEntry>>() {}.getType());
        List playlists = readList(files, PLAYLISTS, new TypeToken<List<LocalPlaylistRecord>>() {}.getType());
        // Both restores use one writable database handle, and other code that synchronizes on
        // store.lock cannot run between them.
        synchronized (store.lock) {
            SQLiteDatabase database = store.dbHelper.getWritableDatabase();
            store.restoreFavorites(database, favorites, mode == RestoreMode.MERGE);
            store.restorePlaylists(database, playlists, mode == RestoreMode.MERGE);
        }

        Map<String, CustomArtworkRecord> choices = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
        boolean artworkChanged = false;
        for (Object o : readList(files, CUSTOM_ARTWORK, new TypeToken<List<CustomArtworkEntry>>() {}.getType())) {
            CustomArtworkEntry entry = (CustomArtworkEntry) o;
            // Empty keys are skipped, and so are keys that already have a choice here, so a local
            // choice always wins.
            if (TextUtils.isEmpty(entry.key) || (choices != null && choices.containsKey(entry.key))) {
                continue;
            }
            String path = entry.path;
            if (entry.file != null) {
                // An image entry that the list names but the zip lacks counts as a warning.
                byte[] image = files.get(entry.file);
                if (image == null) {
                    result.artworkWarnings++;
                    continue;
                }
                // The directory is named by the key's hashCode; for example, key "abc" gives
                // shuttle/custom_artwork/96354, and a negative hash gives a name starting with a
                // minus sign.
                File directory = new File(context.getFilesDir(), "shuttle/custom_artwork/" + entry.key.hashCode());
                if (!directory.isDirectory() && !directory.mkdirs()) {
                    result.artworkWarnings++;
                    continue;
                }
                // The file is named by the current time in milliseconds.
                File file = new File(directory, System.currentTimeMillis() + ".artwork");
                try (OutputStream target = new FileOutputStream(file)) {
                    target.write(image);
                }
                // From here on, the path of the new copy is stored, not the backed-up path.
                path = file.getPath();
            } else if (path != null && !new File(path).isFile()) {
                // A file choice whose image was not in the backup and is not here either.
                result.artworkWarnings++;
                continue;
            }
            // Reached with an image written here, an existing file path, or a null path; the
            // choice goes to the content provider and, when the map is loaded, into the in-memory
            // map as well.
            ContentValues values = new ContentValues();
            values.put("_key", entry.key);
            values.put("type", entry.type);
            values.put("_data", path);
            context.getContentResolver().insert(CustomArtworkDatabaseHelper.CONTENT_URI, values);
            if (choices != null) {
                choices.put(entry.key, new CustomArtworkRecord(entry.type, path));
            }
            artworkChanged = true;
        }
        // Bumped once, and only if at least one choice was added.
        if (artworkChanged) {
            MusicPlayerApplication.getInstance().bumpArtworkRefreshVersion();
        }

        // Radio favourites missing here are added the way the favourite button adds them.
        StationRepository radioStations = new StationRepository(context);
        for (Object o : readList(files, RADIO_FAVORITES, new TypeToken<List<RadioStationEntry>>() {}.getType())) {
            RadioStationEntry entry = (RadioStationEntry) o;
            Station station = firstStation(entry.station);
            // toggleFavorite is called only when no favourite with this id exists, so it adds the
            // station and never removes one.
            if (station != null && radioStations.findFavoriteStation(entry.stationId) == null) {
                RadioStationStore.toggleFavorite(station);
            }
        }
        // Recently played stations here stay first; the backup's others follow. A recording whose file
        // is not on this device is left out.
        ArrayList<Station> recent = RadioStationStore.loadRecent(context);
        // Seeded with the local ids, so add returns false for a station that is already here or
        // was already taken from the backup.
        java.util.HashSet<String> recentIds = new java.util.HashSet<>();
        for (Station station : recent) {
            recentIds.add(station.getStationId());
        }
        boolean recentChanged = false;
        for (Object o : readList(files, RADIO_RECENT, new TypeToken<List<RadioRecentStationEntry>>() {}.getType())) {
            RadioRecentStationEntry entry = (RadioRecentStationEntry) o;
            Station station = firstStation(entry.station);
            // The id is recorded before the recording check, so a later backup entry with the same
            // id is also skipped.
            if (station == null || !recentIds.add(entry.stationId)) {
                continue;
            }
            // Only ids that start with recording_ are checked for a file.
            if (entry.stationId != null && entry.stationId.startsWith("recording_") && !recordingPresent(station)) {
                result.recordingWarnings++;
                continue;
            }
            // Appended after the local stations, in the backup's order.
            recent.add(station);
            recentChanged = true;
        }
        if (recentChanged) {
            // saveRecent runs only when at least one station was added.
            RadioStationStore.saveRecent(context, recent);
        }
        return result;
    }

    private static Station firstStation(String json) {
        List stations = AppUtils3.parseStations(json);
        // Returns null when the JSON holds no station; when it holds several, only the first is
        // used.
        return stations.isEmpty() ? null : (Station) stations.get(0);
    }

    /** Whether the file a recording station plays is on this device. */
    private static boolean recordingPresent(Station station) {
        String uri = station.getUriString();
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String path = uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
        return path != null && new File(path).isFile();
    }

    private static Map<String, Object> metadata() {
        Map<String, Object> metadata = new LinkedHashMap<>();
        // The version, then the creation time in milliseconds, kept in that order by the
        // LinkedHashMap.
        metadata.put("version", 1);
        metadata.put("createdAt", System.currentTimeMillis());
        return metadata;
    }

    /** Writes name: the backup's entries of that kind with the local ones merged in. */
    private static void putMerged(Map<String, byte[]> out, Map<String, byte[]> existing, String name, Type type,
                                  List local, BackupEntryKey key) {
        // A missing old entry reads as an empty list, so a first backup holds only the local
        // entries.
        out.put(name, GSON.toJson(merge(readList(existing, name, type), local, key)).getBytes(StandardCharsets.UTF_8));
    }

    /** The old entries whose key no local entry has, then every local entry. */
    private static List merge(List old, List local, BackupEntryKey key) {
        // A LinkedHashMap keeps each key at its first insertion position.
        Map<String, Object> byKey = new LinkedHashMap<>();
        for (Object entry : old) {
            byKey.put(key.key(entry), entry);
        }
        for (Object entry : local) {
            // A put on an existing key replaces the value but keeps its position; for example, old
            // [A1, B1] and local [B2, C2] give [A1, B2, C2], and when local repeats a key, the
            // last entry wins.
            byKey.put(key.key(entry), entry);
        }
        return new ArrayList<>(byKey.values());
    }

    private static List readList(Map<String, byte[]> files, String name, Type type) {
        byte[] json = files.get(name);
        // Gson returns null for a JSON null, and both that case and an absent entry give an empty
        // list; malformed JSON throws a JsonSyntaxException that is not caught.
        List list = json != null ? GSON.fromJson(new String(json, StandardCharsets.UTF_8), type) : null;
        return list != null ? list : new ArrayList();
    }

    private static Map<String, byte[]> readZip(InputStream in) throws IOException {
        // The whole archive is held in memory, and when an entry name repeats, the last copy wins.
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    // Directory entries are skipped, since only file entries carry data.
                    files.put(entry.getName(), readAll(zip));
                }
            }
        }
        return files;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        // The zip stream is left open so getNextEntry can go on to the next entry; any other
        // stream is closed here, and mergeBackupToUri relies on that for its FileInputStreams.
        if (!(in instanceof ZipInputStream)) {
            in.close();
        }
        return buffer.toByteArray();
    }
}
