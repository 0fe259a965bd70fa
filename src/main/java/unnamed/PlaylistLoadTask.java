/*
 * Callable that runs one of eight background jobs, chosen by the int given to the constructor:
 * library counts or full library statistics, a playlist list with or without a leading favourites
 * record, an M3U export of every playlist, a fresh unique playlist name, or one of two delegated
 * jobs. Playlist reads first make the LocalPlaylistStore import itself and then read under its
 * lock. Every Throwable, checked or not, leaves call unchanged through rethrow.
 */
package unnamed;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsPresenter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class PlaylistLoadTask implements Callable {
    public final int taskType;

    public PlaylistLoadTask(int taskType) {
        super();
        this.taskType = taskType;
    }

    private Object loadPlaylists() {
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        // The import is triggered outside the lock; only the row read is done while holding
        // store.lock.
        store.ensureImported();
        synchronized (store.lock) {
            return store.getPlaylistSummaryRows();
        }
    }

    private Object generateUniquePlaylistName() {
        LocalPlaylistStore localPlaylistStore = LocalPlaylistStore.getInstance();
        localPlaylistStore.ensureImported();
        synchronized (localPlaylistStore.lock) {
            String template = MusicPlayerApplication.getInstance().getString(R.string.new_playlist_name_template);
            HashSet hashSet = new HashSet();
            Iterator it = localPlaylistStore.getPlaylistSummaryRows().iterator();
            while (it.hasNext()) {
                hashSet.add(((PlaylistRecord) it.next()).name.toLowerCase(Locale.US)); // 소문자로 입력후 hashSet에 넣음
            }
            // Tries the template with 1, then 2, 3 and so on, comparing in lowercase under
            // Locale.US, until a result matches no existing name. For example, if names formatted
            // with 1 and 2 already exist in any letter case, the name formatted with 3 is
            // returned.
            String valueS = String.format(template, new Object[]{Integer.valueOf(1)});
            int i = 1;
            while (hashSet.contains(valueS.toLowerCase(Locale.US))) {
                i++;
                valueS = String.format(template, new Object[]{Integer.valueOf(i)}); // 뒤에 카운트 수를 넣고
            }
            return valueS;
        }
    }

    @Override
    public Object call() {
    try {
        switch (this.taskType) {
            case 0:
                // Returns just the song, album and artist counts, in that order, as an int array.
                LocalMusicLibraryMetrics snapshot = RadioBlacklistUi.computeLibraryMetrics();
                return new int[]{snapshot.songCount, snapshot.albumCount, snapshot.artistCount};
            case 1:
                LocalMusicLibraryMetrics snapshot2 = RadioBlacklistUi.computeLibraryMetrics();
                return new LibraryStats(snapshot2.songCount, snapshot2.albumCount, snapshot2.artistCount, snapshot2.playlistCount, snapshot2.maxSongsPerAlbum, snapshot2.averageSongsPerAlbum, snapshot2.maxAlbumsPerArtist, snapshot2.averageAlbumsPerArtist, snapshot2.maxSongsPerArtist, snapshot2.albumsWith1To5Songs, snapshot2.albumsWith6To10Songs, snapshot2.albumsWith11To20Songs, snapshot2.albumsWith21PlusSongs);
            case 2:
                LocalPlaylistStore instance = LocalPlaylistStore.getInstance();
                instance.ensureImported();
                ArrayList arrayList;
                synchronized (instance.lock) {
                    arrayList = new ArrayList();
                    // A fixed favourites record titled from the fav_title string always comes
                    // first, followed by the store's rows, and the whole list is built under the
                    // store lock.
                    arrayList.add(new PlaylistRecord(4, -6L, MusicPlayerApplication.getInstance().getString(R.string.fav_title)));
                    arrayList.addAll(instance.getPlaylistSummaryRows());
                }
                return arrayList;
            case 3:
                return loadPlaylists();
            case 4:
                // Every playlist is counted in the total; exportedCount rises only when an M3U
                // file was actually written for that playlist.
                ArrayList playlists = LocalPlaylistStore.getInstance().getPlaylistSummaryRows();
                int playlistCount = playlists.size();
                int exportedCount = 0;
                for (int index = 0; index < playlistCount; index++) {
                    PlaylistRecord playlistRecord = (PlaylistRecord) playlists.get(index);
                    ArrayList playlistItemSnapshot = LocalPlaylistStore.getInstance().getPlaylistItemRefs(playlistRecord.id);
                    List list;
                    if (playlistItemSnapshot.isEmpty()) {
                        list = Collections.EMPTY_LIST;
                    } else {
                        HashMap tracksById = new HashMap();
                        HashMap tracksByPath = new HashMap();
                        // The whole audio table is queried again for each playlist that has items.
                        // A null cursor leaves both maps empty, so none of that playlist's items
                        // match and nothing is written for it.
                        try (Cursor cursor = MusicPlayerApplication.getInstance().getContentResolver()
                                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        new String[]{"_id", "title", "artist", "duration", "_data"}, null, null, null)) {
                            if (cursor != null) {
                                int idColumn = cursor.getColumnIndexOrThrow("_id");
                                int titleColumn = cursor.getColumnIndexOrThrow("title");
                                int artistColumn = cursor.getColumnIndexOrThrow("artist");
                                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                                while (cursor.moveToNext()) {
                                    long id = cursor.getLong(idColumn);
                                    TrackRecord track = new TrackRecord(id,
                                            cursor.getString(titleColumn),
                                            cursor.getString(artistColumn),
                                            cursor.getLong(durationColumn),
                                            cursor.getString(dataColumn));
                                    tracksById.put(id, track);
                                    // Tracks with no file path are kept only in the id map.
                                    if (!TextUtils.isEmpty(track.path)) {
                                        tracksByPath.put(track.path, track);
                                    }
                                }
                            }
                        }
                        ArrayList matchedTracks = new ArrayList();
                        int itemCount = playlistItemSnapshot.size();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            FavoriteRef item = (FavoriteRef) playlistItemSnapshot.get(itemIndex);
                            long mediaId = item.songId;
                            String path = item.filePath;
                            // Lookup is by song id first and falls back to the stored file path. A
                            // match with no path is dropped, because its M3U line would have
                            // nothing to point to.
                            TrackRecord track = (TrackRecord) tracksById.get(mediaId);
                            if (track == null && !TextUtils.isEmpty(path)) {
                                track = (TrackRecord) tracksByPath.get(path);
                            }
                            if (track != null && !TextUtils.isEmpty(track.path)) {
                                matchedTracks.add(track);
                            }
                        }
                        list = matchedTracks;
                    }
                    File file = null;
                    if (!list.isEmpty()) {
                        File directory;
                        // Android R and later export under the public Music directory, while older
                        // versions use the external storage root; both use the same
                        // Playlists/Export/MusicPlayer/ sub-path.
                        if (ShuttleUtils.isAndroidROrLater()) {
                            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Playlists/Export/MusicPlayer/");
                        } else {
                            directory = new File(Environment.getExternalStorageDirectory(), "Playlists/Export/MusicPlayer/");
                        }
                        // If the folder is missing and cannot be created, the playlist is skipped
                        // and is not counted as exported.
                        if (directory.exists() || directory.mkdirs()) {
                            File markerFile = new File(directory, ".nomedia");
                            if (!markerFile.exists()) {
                                try {
                                    // A .nomedia file keeps the media scanner from indexing this
                                    // folder; if it can't be created, the failure is only logged
                                    // and the export goes on.
                                    markerFile.createNewFile();
                                } catch (IOException e) {
                                    AudioUtil.logError("PlaylistM3uTransfer", "Failed to create playlist export marker", e);
                                }
                            }
                            // Every character other than a letter, digit, dot or hyphen becomes an
                            // underscore, so "Rock & Roll" becomes "Rock___Roll".
                            String sanitizePlaylistName = playlistRecord.name.replaceAll("[^a-zA-Z0-9.-]", "_");
                            File exportFile = new File(directory, MessageFormatter.appendExt(sanitizePlaylistName, ".m3u"));
                            int suffix = 0;
                            // While the file name is taken, a counter is added before .m3u, trying
                            // 1, 2 and so on, so an existing file is not overwritten.
                            while (exportFile.exists()) {
                                suffix++;
                                exportFile = new File(directory, AppUtils2.newBuilderFrom(sanitizePlaylistName).append(suffix).append(".m3u").toString());
                            }
                            try {
                                try (Writer writer = new FileWriter(exportFile)) {
                                    writer.append("#EXTM3U\n");
                                    for (Object entry : list) {
                                        TrackRecord trackRecord = (TrackRecord) entry;
                                        // Each track is written as an #EXTINF line with the whole
                                        // seconds of its duration and "title - artist", followed
                                        // by a line with its path; for example, 215999 ms is
                                        // written as 215 because integer division truncates.
                                        writer.append("#EXTINF:").append(String.valueOf(trackRecord.durationMs / 1000L))
                                                .append(",").append(trackRecord.title).append(" - ").append(trackRecord.artist).append("\n")
                                                .append(trackRecord.path).append("\n");
                                    }
                                }
                                // Set only after the writer has closed without an IOException; a
                                // failed write is logged and leaves file null, so the playlist
                                // isn't counted.
                                file = exportFile;
                            } catch (IOException e) {
                                AudioUtil.logError("PlaylistM3uTransfer", "Failed to write M3U playlist", e);
                            }
                        }
                    }
                    if (file != null) {
                        exportedCount++;
                    }
                }
                return new PlaylistExportResult(playlists.size(), exportedCount);
            case 5:
                return generateUniquePlaylistName();
            case 6:
                return MaintenanceTasks.run();
            case 7:
                return SettingsPresenter.loadInBackground();
            default:
                // Any other task type returns the current thread instead of failing.
                return Thread.currentThread();
        }
    } catch (Throwable error) {
                throw rethrow(error);
         }
}
    /**
     * The unchecked cast to T lets T be inferred as RuntimeException at the call site, so the
     * original Throwable, even a checked one, is thrown without wrapping. The declared
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
