/*
 * Stores a podcast library in a private SharedPreferences file: favorite episodes, favorite shows,
 * a continue-listening list and named playlists. Each list is a JSON array of normalized ids under
 * its own key, and the Station data lives apart in snapshot keys for episodes, shows and each
 * episode's show. Getters read an id list and look up each snapshot, dropping ids that have none.
 * Writers copy a list, change it, and put the list and any snapshots into one editor; most then
 * record a backup change. Most list-changing methods are synchronized on the instance, so their
 * read-modify-write steps do not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PodcastLibraryRepository {
    public final Context context;
    /**
     * One preferences file holds every id list, playlist record and snapshot.
     */
    public final SharedPreferences prefs;

    public PodcastLibraryRepository(Context context) {
        Context applicationContext;
        // A null context throws NullPointerException here, before any field is set.
        context.getClass();
        // Only the application context is kept, so the repository does not retain whatever context
        // the caller passed.
        applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.prefs = applicationContext.getSharedPreferences("podcast_library_v1", Context.MODE_PRIVATE);
    }

    public final Station getEpisodeStation(String id) {
        // The id is normalized first, so " ABC " and "abc" look up the same snapshot key.
        String normalizedId = normalizeId(id);
        if (normalizedId == null) {
            return null;
        }
        return readStation("episode_snapshot:" + normalizedId);
    }

    /** Reads a JSON array of ids, normalized and without duplicates; an unreadable value gives an empty list. */
    public final List readIdList(String key) {
        String string = this.prefs.getString(key, "[]");
        // An empty string fails the JSONArray parse below and so yields the empty list.
        if (string == null) {
            string = "";
        }
        try {
            JSONArray jsonArray = new JSONArray(string);
            ArrayList ids = new ArrayList(jsonArray.length());
            LinkedHashSet seen = new LinkedHashSet();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String normalizedId = normalizeId(jsonArray.optString(i));
                // LinkedHashSet.add returns false for an id already seen, so only the first
                // occurrence is kept, in its place: ["B", "a", "b"] gives ["b", "a"].
                if (normalizedId != null && seen.add(normalizedId)) {
                    ids.add(normalizedId);
                }
            }
            return ids;
        } catch (Throwable e) {
            return EmptyList.INSTANCE;
        }
    }

    public final List readPlaylists() {
        // Playlists are one JSON array of objects with id, name and createdAt, stored under the
        // playlists key.
        String string = this.prefs.getString("playlists", "[]");
        if (string == null) {
            string = "";
        }
        try {
            JSONArray jsonArray = new JSONArray(string);
            ArrayList playlists = new ArrayList(jsonArray.length());
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Entries that are not objects are skipped rather than failing the whole read.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    // A missing id reads as -1, so it fails the positive-id check below, as 0
                    // does.
                    long id = jsonObject.optLong("id", -1L);
                    String rawName = jsonObject.optString("name");
                    rawName.getClass();
                    String name = StringUtils.trim(rawName).toString();
                    // Entries with a blank name are skipped; for example, id 5 with a name of only
                    // spaces does not appear.
                    if (id > 0 && !StringUtils.isBlank(name)) {
                        // The first argument is the item count, left at 0 here and filled in by
                        // getPlaylists; createdAt falls back to the id when absent.
                        playlists.add(new PodcastPlaylist(0, name, id, jsonObject.optLong("createdAt", id)));
                    }
                }
            }
            return playlists;
        } catch (Throwable e) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Writes only id, name and createdAt; the item count is not stored, because getPlaylists
     * recounts it from each playlist's id list.
     */
    public static String encodePlaylists(ArrayList playlists) {
        try {
            JSONArray jsonArray = new JSONArray();
            Iterator it = playlists.iterator();
            while (it.hasNext()) {
                PodcastPlaylist podcastPlaylist = (PodcastPlaylist) it.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", podcastPlaylist.id);
                jsonObject.put("name", podcastPlaylist.name);
                jsonObject.put("createdAt", podcastPlaylist.createdAt);
                jsonArray.put(jsonObject);
            }
            String string = jsonArray.toString();
            string.getClass();
            return string;
        } catch (Throwable e) {
            // JSONObject.put declares a checked JSONException, which is rethrown here unchecked so
            // callers need no throws clause.
            throw sneakyThrow(e);
        }
    }

    /** Trims and lower-cases an id; null or blank gives null. */
    public static String normalizeId(String str) {
        if (str == null) {
            return null;
        }
        String string = StringUtils.trim(str).toString();
        if (string == null) {
            return null;
        }
        if (StringUtils.isBlank(string)) {
            string = null;
        }
        if (string == null) {
            return null;
        }
        Locale locale = Locale.US;
        // Locale.US makes the lower-casing independent of the device language; for example, "
        // Ep-ABC " becomes "ep-abc".
        return AppUtils2.toLowerCaseLocale(locale, string, locale);
    }

    public static String playlistItemsKey(long playlistId) {
        // For example, playlist id 42 keeps its episode ids under playlist_items:42.
        return "playlist_items:" + playlistId;
    }

    /**
     * Adds to the caller's editor, without applying it, the episode snapshot and, when a show is
     * known, the show snapshot and the episode's show link. They therefore land in the same write
     * as the caller's list change. A null episode, or one without an id, adds nothing.
     */
    public final SharedPreferences.Editor putEpisodeSnapshot(SharedPreferences.Editor editor, Station station, Station episode) {
        String episodeId = normalizeId(episode != null ? episode.getStationIdProperty() : null);
        if (episodeId != null) {
            // Each snapshot is a one-element list in the JSON form that readStation parses.
            editor.putString("episode_snapshot:" + episodeId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(episode)));
            Station show = station;
            if (station == null) {
                // Without a show, fall back to the show id kept in the episode's genre2.
                String genreId = normalizeId(episode.genre2);
                show = genreId == null ? null : readStation("show_snapshot:" + genreId);
            }
            // When the show has no usable id, genre2 supplies the key instead: a show without an
            // id and with genre2 " S1 " is stored as show_snapshot:s1.
            String showId = normalizeId(show != null ? show.getStationIdProperty() : null);
            if (showId == null) {
                showId = normalizeId(episode.genre2);
            }
            // With no show found, or no id for it, only the episode snapshot is written.
            if (show != null && showId != null) {
                editor.putString("show_snapshot:" + showId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(show)));
                editor.putString("episode_show_snapshot:" + episodeId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(show)));
            }
        }
        return editor;
    }

    public final Station readStation(String key) {
        // Snapshots are one-element lists, so the first parsed station is the stored one.
        return (Station) CollectionUtils.firstOrNull(AppUtils3.parseStations(this.prefs.getString(key, null)));
    }

    public final ArrayList readMutableIdList(String key) {
        // Copies the ids into a new ArrayList that callers can change before writing it back.
        return new ArrayList((Collection) readIdList(key));
    }

    public static String stationKey(Station station) {
        // A null station or a blank id gives null, which every caller treats as nothing to store.
        return normalizeId(station != null ? station.getStationIdProperty() : null);
    }

    public static String encodeIdList(List list) {
        JSONArray jsonArray = new JSONArray();
        Iterator it = list.iterator();
        ArrayList ids = new ArrayList();
        while (it.hasNext()) {
            // Ids are normalized again and blanks dropped, so callers may pass raw ids.
            String normalizedId = normalizeId((String) it.next());
            if (normalizedId != null) {
                ids.add(normalizedId);
            }
        }
        // Passing the ids through a set removes duplicates before the array is built.
        Iterator it2 = CollectionUtils.toList(CollectionUtils.toMutableSet(ids)).iterator();
        while (it2.hasNext()) {
            jsonArray.put(it2.next());
        }
        String string = jsonArray.toString();
        string.getClass();
        return string;
    }

    public final void notifyBackupDataChanged() {
        // Records with the auto-backup manager that library data changed.
        BackupRestoreAutoBackupManager.recordBackupDataChanged(this.context);
    }

    public final synchronized void addEpisodeToPlaylist(long playlistId, Station station, Station episode) {
        // A null episode throws NullPointerException before the list form runs.
        episode.getClass();
        addEpisodesToPlaylist(playlistId, station, kotlin.collections.CollectionsKt.listOf(episode));
    }

    public final synchronized void addEpisodesToPlaylist(long playlistId, Station station, List list) {
        // Non-positive playlist ids and empty inputs are ignored without touching preferences or
        // logging.
        if (playlistId > 0) {
            if (!list.isEmpty()) {
                ArrayList mutableIdList = readMutableIdList(playlistItemsKey(playlistId));
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.getClass();
                boolean changed = false;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Station episode = (Station) it.next();
                    String episodeId = stationKey(episode);
                    if (episodeId != null) {
                        // An episode already in the playlist keeps its position and is not added
                        // twice, but its snapshot is still refreshed below.
                        if (!mutableIdList.contains(episodeId)) {
                            mutableIdList.add(episodeId);
                            changed = true;
                        }
                        putEpisodeSnapshot(editor, station, episode);
                    }
                }
                // The id list is rewritten only when something was added; snapshot updates still
                // go out in the same apply either way.
                if (changed) {
                    editor.putString(playlistItemsKey(playlistId), encodeIdList(mutableIdList));
                }
                // apply updates memory at once and writes to storage asynchronously, so the method
                // returns before the write finishes.
                editor.apply();
                // A backup change is recorded only when the playlist's ids changed.
                if (changed) {
                    notifyBackupDataChanged();
                }
                AppLog.d("PodcastLibraryRepo", "podcast_playlist_add playlistId=" + playlistId + " input=" + list.size() + " changed=" + changed);
            }
        }
    }

    /** Returns the id of the playlist with this name, creating it if needed, or -1 for a blank name. */
    public final synchronized long createPlaylist(String str) {
        // A null name throws NullPointerException.
        str.getClass();
        String name = StringUtils.trim(str).toString();
        if (StringUtils.isBlank(name)) {
            return -1L;
        }
        ArrayList playlists = new ArrayList((Collection) readPlaylists());
        PodcastPlaylist existing = null;
        int size = playlists.size();
        for (int i = 0; i < size; i++) {
            PodcastPlaylist playlist = (PodcastPlaylist) playlists.get(i);
            // A playlist whose name matches the trimmed name, as IntParser.textEquals decides, is
            // returned instead of adding a duplicate.
            if (IntParser.textEquals(playlist.name, name)) {
                existing = playlist;
                break;
            }
        }
        if (existing != null) {
            return existing.id;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Long maxId = null;
        Iterator it = playlists.iterator();
        while (it.hasNext()) {
            long id = ((PodcastPlaylist) it.next()).id;
            if (maxId == null || maxId < id) {
                maxId = id;
            }
        }
        // New ids are the current time, kept above every existing id.
        long newId;
        if (maxId != null) {
            long next = maxId + 1L;
            // For example, max id 5000 at time 4000 gives 5001, while max id 1000 at time 4000
            // gives 4000.
            newId = next < currentTimeMillis ? currentTimeMillis : next;
        } else {
            newId = currentTimeMillis;
        }
        // createdAt keeps the real time even when the id was pushed past it.
        playlists.add(new PodcastPlaylist(0, name, newId, currentTimeMillis));
        // commit writes synchronously, unlike the apply used by list edits, so the playlist is
        // stored before its id is returned.
        this.prefs.edit().putString("playlists", encodePlaylists(playlists)).commit();
        notifyBackupDataChanged();
        AppLog.d("PodcastLibraryRepo", "podcast_playlist_create id=" + newId + " name=" + name);
        return newId;
    }

    public final synchronized ArrayList getPlaylists() {
        ArrayList result;
        Iterable<PodcastPlaylist> playlists = readPlaylists();
        result = new ArrayList(CollectionUtils2.collectionSizeOrDefault(playlists, 10));
        for (PodcastPlaylist podcastPlaylist : playlists) {
            // Each count needs its own read and parse of that playlist's id list.
            int size = readIdList(playlistItemsKey(podcastPlaylist.id)).size();
            long id = podcastPlaylist.id;
            String name = podcastPlaylist.name;
            long createdAt = podcastPlaylist.createdAt;
            name.getClass();
            result.add(new PodcastPlaylist(size, name, id, createdAt));
        }
        return result;
    }

    public final synchronized List getPlaylistStations(long playlistId) {
        // Non-positive ids name no playlist, so nothing is read.
        if (playlistId <= 0) {
            return EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) readIdList(playlistItemsKey(playlistId));
        ArrayList stations = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Ids without an episode snapshot are dropped, so the result can be shorter than the
            // stored list.
            Station episodeStation = getEpisodeStation((String) it.next());
            if (episodeStation != null) {
                stations.add(episodeStation);
            }
        }
        return stations;
    }

    public final Station getEpisodeShow(String str) {
        synchronized (this) {
            String normalizedId = normalizeId(str);
            if (normalizedId != null) {
                // Reads the show recorded for this episode by putEpisodeSnapshot, not the show's
                // own snapshot key.
                return readStation("episode_show_snapshot:" + normalizedId);
            }
            return null;
        }
    }

    public final boolean isEpisodeFavorite(String str) {
        synchronized (this) {
            String normalizedId = normalizeId(str);
            // Null or blank ids are never favorites.
            if (normalizedId == null) {
                return false;
            }
            return readIdList("favorite_episode_ids").contains(normalizedId);
        }
    }

    public final boolean isShowFavorite(String str) {
        synchronized (this) {
            String normalizedId = normalizeId(str);
            if (normalizedId == null) {
                return false;
            }
            return readIdList("favorite_show_ids").contains(normalizedId);
        }
    }

    public final synchronized void moveInPlaylist(int offset, long playlistId, String str) {
        // Moves an episode by offset positions within the playlist's id list; the lock here also
        // covers moveInList.
        moveInList(offset, playlistItemsKey(playlistId), str);
    }

    public final synchronized void movePlaylist(int offset, long playlistId) {
        ArrayList playlists = new ArrayList((Collection) readPlaylists());
        int size = playlists.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (((PodcastPlaylist) playlists.get(i)).id == playlistId) {
                index = i;
                break;
            }
        }
        // An unknown playlist id leaves storage unchanged.
        if (index < 0) {
            return;
        }
        // The target is clamped to the list: among 4 playlists, index 1 with offset -5 goes to 0,
        // and with offset 10 goes to 3.
        int target = MusicUtils.coerceInInt(offset + index, 0, playlists.size() - 1);
        if (target == index) {
            return;
        }
        // Removing before inserting shifts the playlists between the old and new positions by one.
        playlists.add(target, (PodcastPlaylist) playlists.remove(index));
        this.prefs.edit().putString("playlists", encodePlaylists(playlists)).commit();
        notifyBackupDataChanged();
    }

    /** Deletes a playlist and its list of episodes. */
    public final synchronized void deletePlaylist(long playlistId) {
        ArrayList playlists = new ArrayList((Collection) readPlaylists());
        boolean removed = false;
        // Walking backwards lets remove(i) run without skipping the next entry, and it removes
        // every playlist that carries that id.
        for (int i = playlists.size() - 1; i >= 0; i--) {
            if (((PodcastPlaylist) playlists.get(i)).id == playlistId) {
                playlists.remove(i);
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        // The playlist_items key is removed in the same commit. Episode snapshots stay, because
        // favorites and the continue list read the same keys.
        this.prefs.edit().putString("playlists", encodePlaylists(playlists)).remove(playlistItemsKey(playlistId)).commit();
        notifyBackupDataChanged();
    }

    public final synchronized void removeFromPlaylist(long playlistId, String str) {
        String normalizedId = normalizeId(str);
        if (normalizedId == null) {
            return;
        }
        ArrayList mutableIdList = readMutableIdList(playlistItemsKey(playlistId));
        // Nothing is written and no backup change is recorded when the id was not in the list.
        if (mutableIdList.remove(normalizedId)) {
            this.prefs.edit().putString(playlistItemsKey(playlistId), encodeIdList(mutableIdList)).apply();
            notifyBackupDataChanged();
        }
    }

    /**
     * Removes one id from any id-list key, such as the favorite or continue lists, and writes only
     * if the id was present.
     */
    public final void removeFromList(String key, String str) {
        String normalizedId = normalizeId(str);
        if (normalizedId == null) {
            return;
        }
        ArrayList mutableIdList = readMutableIdList(key);
        if (mutableIdList.remove(normalizedId)) {
            this.prefs.edit().putString(key, encodeIdList(mutableIdList)).apply();
            notifyBackupDataChanged();
        }
    }

    public final void moveInList(int offset, String key, String str) {
        String normalizedId = normalizeId(str);
        if (normalizedId == null) {
            return;
        }
        ArrayList mutableIdList = readMutableIdList(key);
        // The lookup uses the normalized id, so the caller may pass it in any case or spacing.
        int index = mutableIdList.indexOf(normalizedId);
        if (index < 0) {
            return;
        }
        // For example, in a 5-id list, index 3 with offset 1 goes to 4, and offset 3 is clamped to
        // 4.
        int target = MusicUtils.coerceInInt(index + offset, 0, mutableIdList.size() - 1);
        // A move that lands where it started writes nothing.
        if (target == index) {
            return;
        }
        mutableIdList.remove(index);
        mutableIdList.add(target, normalizedId);
        this.prefs.edit().putString(key, encodeIdList(mutableIdList)).apply();
        notifyBackupDataChanged();
    }

    public final synchronized void saveEpisodeSnapshot(Station station, Station episode) {
        station.getClass();
        // Both the show and the episode need an id, or nothing is stored; a null show has already
        // thrown above.
        if (stationKey(station) == null || stationKey(episode) == null) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.getClass();
        putEpisodeSnapshot(editor, station, episode);
        // No list changes here, and no backup change is recorded.
        editor.apply();
    }

    public final synchronized void saveShowSnapshot(Station station) {
        String showId = stationKey(station);
        if (showId == null) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        station.getClass();
        // Writes only the show snapshot, with no list change and no backup change recorded.
        editor.putString("show_snapshot:" + showId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(station))).apply();
    }

    public final synchronized ArrayList getContinueListening(int limit) {
        // A negative limit counts as 0; the list is newest first because saveContinuePlayback
        // inserts at the front.
        List list = CollectionUtils.take(readIdList("continue_episode_ids"), limit < 0 ? 0 : limit);
        ArrayList stations = new ArrayList();
        Iterator it = ((Iterable) list).iterator();
        while (it.hasNext()) {
            Station episodeStation = getEpisodeStation((String) it.next());
            if (episodeStation != null) {
                stations.add(episodeStation);
            }
        }
        return stations;
    }

    public final synchronized ArrayList getFavoriteEpisodes() {
        Iterable<String> iterable;
        iterable = (Iterable) readIdList("favorite_episode_ids");
        ArrayList stations = new ArrayList();
        for (String str : iterable) {
            Station episodeStation = getEpisodeStation(str);
            if (episodeStation != null) {
                stations.add(episodeStation);
            }
        }
        return stations;
    }

    public final synchronized ArrayList getFavoriteShows() {
        Iterable<String> iterable;
        iterable = (Iterable) readIdList("favorite_show_ids");
        ArrayList stations = new ArrayList();
        for (String str : iterable) {
            String normalizedId = normalizeId(str);
            // Shows resolve through show_snapshot keys, whereas favorite episodes go through
            // getEpisodeStation.
            Station show = normalizedId == null ? null : readStation("show_snapshot:" + normalizedId);
            if (show != null) {
                stations.add(show);
            }
        }
        return stations;
    }

    public final synchronized boolean setEpisodeFavorite(Station station, Station episode) {
        String episodeId = stationKey(episode);
        if (episodeId == null) {
            return false;
        }
        ArrayList mutableIdList = readMutableIdList("favorite_episode_ids");
        // True only for a new favorite. An existing one keeps its place, yet its snapshot is still
        // refreshed and a backup change recorded.
        boolean added = !mutableIdList.contains(episodeId);
        if (added) {
            // New favorites go to the front, so the list reads newest first.
            mutableIdList.add(0, episodeId);
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.getClass();
        putEpisodeSnapshot(editor, station, episode);
        editor.putString("favorite_episode_ids", encodeIdList(mutableIdList)).apply();
        notifyBackupDataChanged();
        return added;
    }

    public final synchronized boolean setShowFavorite(Station station) {
        String showId = stationKey(station);
        if (showId == null) {
            return false;
        }
        ArrayList mutableIdList = readMutableIdList("favorite_show_ids");
        boolean added = !mutableIdList.contains(showId);
        if (added) {
            mutableIdList.add(0, showId);
        }
        // The id list and the show snapshot go in one apply, so both reach storage together.
        this.prefs.edit().putString("favorite_show_ids", encodeIdList(mutableIdList)).putString("show_snapshot:" + showId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(station))).apply();
        notifyBackupDataChanged();
        return added;
    }

    public final synchronized boolean toggleFavoriteEpisode(Station station, Station episode) {
        String episodeId = stationKey(episode);
        if (episodeId == null) {
            return false;
        }
        ArrayList mutableIdList = readMutableIdList("favorite_episode_ids");
        boolean favorite = true;
        // remove reports whether the id was there, so one call both tests and unfavorites;
        // otherwise the id goes to the front. The new state is returned.
        if (mutableIdList.remove(episodeId)) {
            favorite = false;
        } else {
            mutableIdList.add(0, episodeId);
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.getClass();
        // The episode snapshot is refreshed even when unfavoriting.
        putEpisodeSnapshot(editor, station, episode);
        editor.putString("favorite_episode_ids", encodeIdList(mutableIdList)).apply();
        notifyBackupDataChanged();
        AppLog.d("PodcastLibraryRepo", "podcast_episode_favorite_toggle episodeId=" + episodeId + " favorite=" + favorite);
        return favorite;
    }

    public final synchronized boolean toggleFavoriteShow(Station station) {
        station.getClass();
        String showId = stationKey(station);
        if (showId == null) {
            return false;
        }
        ArrayList mutableIdList = readMutableIdList("favorite_show_ids");
        boolean favorite = true;
        if (mutableIdList.remove(showId)) {
            favorite = false;
        } else {
            mutableIdList.add(0, showId);
        }
        this.prefs.edit().putString("favorite_show_ids", encodeIdList(mutableIdList)).putString("show_snapshot:" + showId, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(station))).apply();
        notifyBackupDataChanged();
        AppLog.d("PodcastLibraryRepo", "podcast_show_favorite_toggle showId=" + showId + " favorite=" + favorite);
        return favorite;
    }

    public final synchronized void saveContinuePlayback(long playedAt, Station station, Station episode) {
        // A null episode throws NullPointerException.
        episode.getClass();
        String episodeId = stationKey(episode);
        if (episodeId == null) {
            return;
        }
        ArrayList mutableIdList = readMutableIdList("continue_episode_ids");
        // Removing and then inserting at 0 moves a replayed episode to the front instead of
        // listing it twice.
        mutableIdList.remove(episodeId);
        mutableIdList.add(0, episodeId);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.getClass();
        putEpisodeSnapshot(editor, station, episode);
        // Only the newest 500 ids are kept; the played-at time goes under a separate key for each
        // episode.
        editor.putString("continue_episode_ids", encodeIdList(CollectionUtils.take(mutableIdList, 500))).putLong("continue_played_at:" + episodeId, playedAt).apply();
        notifyBackupDataChanged();
        // The show id is logged raw, not normalized, and as empty when there is no show.
        String showId = station != null ? station.getStationIdProperty() : null;
        AppLog.d("PodcastLibraryRepo", "podcast_continue_save episodeId=" + episodeId + " showId=" + (showId == null ? "" : showId) + " playedAt=" + playedAt);
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
