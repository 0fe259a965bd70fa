/*
 * Finds lyrics for songs and keeps a lyrics view attached to the active playback client.
 * resolveLyrics works per song through the overrides in MetaOverridesStore, while loadLyrics works
 * per artist and title through an in-memory map backed by the meta_radio_lyrics_cache table. Both
 * fall back to MediaHelper2 and store the outcome, so a later call for the same song or pair needs
 * no lookup. Status 1 marks lyrics found and status 2 a finished lookup that found none.
 * attachView and detachView must be paired, since one adds the playback listener and the other
 * removes it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.Presenter;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;

import java.util.concurrent.ConcurrentHashMap;

public final class LyricsPresenter extends Presenter {
    /**
     * Bound to the main looper; detachView clears everything still queued here.
     */
    public final Handler handler;
    public final LocalPlaybackClient playbackClient;
    public final PlaybackListenerDispatcher listener;
    /**
     * Incremented on every detach.
     */
    public long revision;

    public LyricsPresenter() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        LocalPlaybackClient active = LocalPlaybackClients.getActive();
        this.playbackClient = active;
        // Registered with the playback client only between attachView and detachView.
        this.listener = new PlaybackListenerDispatcher(2, this);
    }

    /**
     * Returns the lyrics for the song stored under songKey, or an empty string. Example: an
     * override with status 2 returns "" at once, and one with status 1 and text returns that text;
     * neither contacts the helper.
     */
    public static String resolveLyrics(MediaHelper2 mediaHelper, Song2 song, String songKey) {
        SongOverride songOverride = MetaOverridesStore.getSongOverride(songKey);
        if (songOverride != null) {
            if (songOverride.lyricsStatus == 1 && !TextUtils.isEmpty(songOverride.lyrics)) {
                return songOverride.lyrics;
            }
            if (songOverride.lyricsStatus == 2) return "";
        }
        String artist = song != null ? song.artistName : null;
        String title = song != null ? song.title : null;
        // Non-empty override names win over the song's own tags, so corrected names are the ones
        // looked up.
        if (songOverride != null) {
            if (!TextUtils.isEmpty(songOverride.artist)) artist = songOverride.artist;
            if (!TextUtils.isEmpty(songOverride.title)) title = songOverride.title;
        }
        // Without both names no lookup happens and nothing is written.
        if (TextUtils.isEmpty(artist) || TextUtils.isEmpty(title)) return "";
        mediaHelper.artist = artist;
        mediaHelper.title = title;
        // openDatabase performs the lookup with the artist and title set just above and leaves the
        // answer in result.
        mediaHelper.openDatabase();
        String lyrics = (String) mediaHelper.result;
        // A null or empty answer is stored as status 2, so the next call for this key returns ""
        // before any lookup.
        int status = TextUtils.isEmpty(lyrics) ? 2 : 1;
        SongOverride existing = MetaOverridesStore.getSongOverride(songKey);
        // Copying the current override keeps fields this method does not set.
        SongOverride updated = existing != null ? existing.copy() : new SongOverride();
        updated.filePath = songKey;
        if (!TextUtils.isEmpty(artist)) updated.artist = MetaOverridesStore.trimToNull(artist);
        if (!TextUtils.isEmpty(title)) updated.title = MetaOverridesStore.trimToNull(title);
        updated.lyrics = MetaOverridesStore.trimToNull(lyrics);
        updated.lyricsStatus = status;
        updated.lastUpdated = System.currentTimeMillis();
        MetaOverridesStore.writeOverride(updated);
        return lyrics != null ? lyrics : "";
    }

    /**
     * Same cached lookup keyed by artist and title instead of a song: memory map first, then the
     * table, then the helper.
     */
    public static String loadLyrics(MediaHelper2 mediaHelper, String artist, String title) {
        String cacheKey = MetaOverridesStore.buildKey(artist, title);
        ArtworkSource cachedEntry;
        // A null key skips both cache levels and goes straight to the helper.
        if (cacheKey != null) {
            ConcurrentHashMap lyricsCache = MetaOverridesStore.lyricsCache;
            cachedEntry = (ArtworkSource) lyricsCache.get(cacheKey);
            if (cachedEntry == null) {
                // Matches on the trimmed names, the same form the rows are written with below, and
                // reads at most one row.
                Cursor query = MetaOverridesStore.getDatabase().getReadableDatabase().query("meta_radio_lyrics_cache", null, "artist=? AND title=?", new String[]{MetaOverridesStore.trimToNull(artist), MetaOverridesStore.trimToNull(title)}, null, null, null, "1");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            cachedEntry = MetaOverridesStore.readLyricsEntry(query);
                            // The row is kept in memory so the next call needs no query.
                            lyricsCache.put(cacheKey, cachedEntry);
                        }
                    } catch (Throwable e) {
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    query.close();
                }
            }
        } else {
            cachedEntry = null;
        }
        if (cachedEntry != null) {
            if (cachedEntry.lyricsStatus == 1 && !TextUtils.isEmpty(cachedEntry.lyrics)) return cachedEntry.lyrics;
            if (cachedEntry.lyricsStatus == 2) return "";
        }
        mediaHelper.artist = artist;
        mediaHelper.title = title;
        mediaHelper.openDatabase();
        String lyrics = (String) mediaHelper.result;
        int status = TextUtils.isEmpty(lyrics) ? 2 : 1;
        String trimmedArtist = MetaOverridesStore.trimToNull(artist);
        String trimmedTitle = MetaOverridesStore.trimToNull(title);
        // Results are cached only when both trimmed names are non-empty; otherwise every call
        // repeats the helper lookup.
        if (!TextUtils.isEmpty(trimmedArtist) && !TextUtils.isEmpty(trimmedTitle)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("artist", trimmedArtist);
            contentValues.put("title", trimmedTitle);
            contentValues.put("lyrics", MetaOverridesStore.emptyToNull(MetaOverridesStore.trimToNull(lyrics)));
            contentValues.put("lyrics_status", Integer.valueOf(status));
            contentValues.put("last_checked", Long.valueOf(System.currentTimeMillis()));
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
            // replaced by this newer result.
            MetaOverridesStore.getDatabase().getWritableDatabase().insertWithOnConflict("meta_radio_lyrics_cache", null, contentValues, 5);
            ArtworkSource entry = new ArtworkSource();
            entry.artist = trimmedArtist;
            entry.title = trimmedTitle;
            entry.lyrics = MetaOverridesStore.trimToNull(lyrics);
            entry.lyricsStatus = status;
            entry.lastChecked = System.currentTimeMillis();
            // The memory entry mirrors the row just written.
            MetaOverridesStore.lyricsCache.put(MetaOverridesStore.buildKey(trimmedArtist, trimmedTitle), entry);
            BackupRestoreAutoBackupManager.recordBackupDataChanged(MusicPlayerApplication.getInstance());
        }
        return lyrics != null ? lyrics : "";
    }

    /**
     * The view is bound before the listener is added.
     */
    public final void attachView(LyricsView view) {
        super.bindView(view);
        this.playbackClient.addListener(this.listener);
    }

    @Override
    public final void bindView(Object obj) {
        attachView((LyricsView) obj);
    }

    public final void detachView(LyricsView view) {
        // Removes the listener and drops queued main-thread work before unbinding the view.
        this.revision++;
        this.playbackClient.removeListener(this.listener);
        this.handler.removeCallbacksAndMessages(null);
        super.unbindView(view);
    }

    @Override
    public final void unbindView(Object obj) {
        detachView((LyricsView) obj);
    }
}
