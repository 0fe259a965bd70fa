/*
 * Routes each value an asynchronous task delivers to one fixed handler, chosen by the kind given
 * at construction. Most kinds log a Throwable under a component tag, some forward a Boolean
 * result, and kinds 3 and 10 turn library counts into analytics events. Each kind must be paired
 * with its payload type, because accept casts without checking and a mismatch throws
 * ClassCastException. Kind 11 also sets LibrarySnapshotState.inProgress back to false after
 * logging the failure.
 */
package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkRemoteSourceProbe;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.InclExclDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsPresenter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class ConsumerDispatch implements Consumer2 {
    /**
     * Fixed per instance; any value outside 0 to 28 falls through to the default branch, which
     * treats the payload as a settings write error.
     */
    public final int kind;

    public ConsumerDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        int index = this.kind;
        switch (index) {
            case 0:
                Throwable th = (Throwable) t;
                AudioUtil.logError("ArtworkDialog", "Error getting artwork files", th);
                return;
            case 1:
                ArtworkRemoteSourceProbe.onRefreshFinished((Boolean) t);
                return;
            case 2:
                ArtworkRemoteSourceProbe.logRefreshFailure((Throwable) t);
                return;
            case 3:
                // Expects at least three entries: songs, albums, artists in that order; a shorter
                // array throws ArrayIndexOutOfBoundsException partway through, after some events
                // are already logged.
                int[] arr = (int[]) t;
                int i = arr[0];
                // Song buckets: 5000 or more is large, 500 to 4999 medium, below 500 small; for
                // example, arr[0] = 1200 logs lib_total_songs_medium.
                String str = i >= 5000 ? "lib_total_songs_large" : (i < 5000 && i >= 500) ? "lib_total_songs_medium" : "lib_total_songs_small";
                BehaviorAnalytics.logEvent(str);
                int i2 = arr[1];
                // Albums and artists use limits ten times lower than songs, 500 and 50, so 60
                // albums is medium and 49 is small.
                String str2 = i2 >= 500 ? "lib_total_albums_large" : (i2 < 500 && i2 >= 50) ? "lib_total_albums_medium" : "lib_total_albums_small";
                BehaviorAnalytics.logEvent(str2);
                int i3 = arr[2];
                String str3 = i3 >= 500 ? "lib_total_artists_large" : (i3 < 500 && i3 >= 50) ? "lib_total_artists_medium" : "lib_total_artists_small";
                BehaviorAnalytics.logEvent(str3);
                return;
            case 4:
                AppLog.w("BEHAVIOR_ANALYTICS", "weekly library snapshot failed", (Throwable) t);
                return;
            case 5:
                // The cast only checks the payload type; the value itself is not used.
                Boolean ignored = (Boolean) t;
                return;
            case 6:
                AppLog.w("BEHAVIOR_ANALYTICS", "background analytics work failed", (Throwable) t);
                return;
            case 7:
                InclExclDialog.onLoadError((Throwable) t);
                return;
            case 8:
                InclExclDialog.onUpdateError((Throwable) t);
                return;
            case 9:
                InclExclDialog.onSaveError((Throwable) t);
                return;
            case 10:
                LibraryStats snapshot = (LibraryStats) t;
                Bundle bundle = new Bundle();
                // getClass serves as a null check, so a null snapshot throws NullPointerException
                // before any field is read.
                snapshot.getClass();
                bundle.putString("trigger", "main_activity_create");
                bundle.putInt("song_count", snapshot.songCount);
                bundle.putInt("album_count", snapshot.albumCount);
                bundle.putInt("artist_count", snapshot.artistCount);
                bundle.putInt("playlist_count", snapshot.playlistCount);
                bundle.putInt("max_songs_per_album", snapshot.maxSongsPerAlbum);
                bundle.putLong("avg_songs_per_album", snapshot.avgSongsPerAlbum);
                bundle.putInt("max_albums_per_artist", snapshot.maxAlbumsPerArtist);
                bundle.putLong("avg_albums_per_artist", snapshot.avgAlbumsPerArtist);
                bundle.putInt("max_songs_per_artist", snapshot.maxSongsPerArtist);
                bundle.putInt("albums_1_5_songs", snapshot.albums1To5Songs);
                bundle.putInt("albums_6_10_songs", snapshot.albums6To10Songs);
                bundle.putInt("albums_11_20_songs", snapshot.albums11To20Songs);
                bundle.putInt("albums_21_plus_songs", snapshot.albums21PlusSongs);
                int i8 = snapshot.songCount;
                // Takes the first band that both counts fit: huge unless songs < 10000 and albums
                // < 1000, then large unless < 3000 and < 300, then medium unless < 500 and < 50.
                // For example, 2000 songs with 400 albums give large, because the albums miss the
                // 300 limit.
                String str8 = (i8 < 10000 && snapshot.albumCount < 1000) ? (i8 < 3000 && snapshot.albumCount < 300) ? (i8 < 500 && snapshot.albumCount < 50) ? "small" : "medium" : "large" : "huge";
                bundle.putString("library_scale_bucket", str8);
                AnalyticsLogger.logBundle(bundle, "library_inventory_snapshot");
                Analytics analytics = Analytics.getInstance();
                analytics.recordCount(snapshot.songCount, "lib_song_count");
                analytics.recordCount(snapshot.albumCount, "lib_album_count");
                analytics.recordCount(snapshot.artistCount, "lib_artist_count");
                analytics.recordCount(snapshot.playlistCount, "lib_playlist_count");
                analytics.recordCount(snapshot.maxSongsPerAlbum, "lib_max_songs_album");
                analytics.recordCount(snapshot.maxAlbumsPerArtist, "lib_max_albums_artist");
                analytics.recordCount(snapshot.maxSongsPerArtist, "lib_max_songs_artist");
                // Each text segment names the value passed right after it, and the chain ends with
                // maxSongsPerAlbum given to logMessage under the LIBRARY_ANALYTICS tag.
                StringBuilder sb = Logger2.startMessage("library_snapshot trigger=main_activity_create, songs=", snapshot.songCount, ", albums=", snapshot.albumCount, ", artists=");
                Logger2.appendFields(sb, snapshot.artistCount, ", playlists=", snapshot.playlistCount, ", maxSongsPerAlbum=");
                Logger2.logMessage(snapshot.maxSongsPerAlbum, "LIBRARY_ANALYTICS", sb);
                return;
            case 11:
                AnalyticsLogger.logFailure("LIBRARY_ANALYTICS", "library_snapshot_failed", (Throwable) t);
                // Only this failure branch clears the flag; the success branch, kind 10, leaves it
                // untouched.
                LibrarySnapshotState.inProgress.set(false);
                return;
            case 12:
                AudioUtil.logError("LyricsPresenter", "Error getting lyrics", (Throwable) t);
                return;
            case 13:
                AudioUtil.logError("MenuUtils", "Failed to load playlist picker", (Throwable) t);
                return;
            case 14:
                AudioUtil.logError("ShuttleUtils", "applyArtworkThemeFromGradientAsync failed", (Throwable) t);
                return;
            case 15:
                AudioUtil.logError("ShuttleUtils", "Error setting ringtone", (Throwable) t);
                return;
            case 16:
                AudioUtil.logError("ShuttleUtils", "applyArtworkThemeAsync failed", (Throwable) t);
                return;
            case 17:
                MusicPlayerApplication.onStartupResult((Boolean) t);
                return;
            case 18:
                AudioUtil.logError("PlaylistDeviceTransfer", "Failed to sync playlists to device", (Throwable) t);
                return;
            case 19:
                AudioUtil.logError("PlaylistDeviceTransfer", "Failed to import device playlists", (Throwable) t);
                return;
            case 20:
                AudioUtil.logError("PlaylistUtils", "PlaylistUtils: Error Setting playlist name", (Throwable) t);
                return;
            case 21:
                AudioUtil.logError("PlaylistUtils", "PlaylistUtils: Error Saving playlist", (Throwable) t);
                return;
            case 22:
                AudioUtil.logError("PlaylistUtils", "Failed to add songs to playlist", (Throwable) t);
                return;
            case 23:
                AudioUtil.logError("PlaylistUtils", "PlaylistUtils: Error determining existing songs", (Throwable) t);
                return;
            case 24:
                AudioUtil.logError("PlaylistUtils", "PlaylistUtils: Error toggling favorites", (Throwable) t);
                return;
            case 25:
                AudioUtil.logError("PlaylistUtils", "PlaylistUtils: Error handling text change", (Throwable) t);
                return;
            case 26:
                AppLog.e("PROMPT_TRACE", "Unable to persist premium prompt state", (Throwable) t);
                return;
            case 27:
                AppLog.e("SettingsManager", "Async preference write failed", (Throwable) t);
                return;
            case 28:
                SettingsPresenter.onSettingWritten((Boolean) t);
                return;
            // Handles kind 29 and any other unlisted value, casting the payload to Throwable.
            default:
                SettingsPresenter.onSettingWriteError((Throwable) t);
                return;
        }
    }
}
