/*
 * Keeps process-wide Radio state in static members: a listener list that is notified after each
 * change, an in-memory set of favorite ids, one pending delayed task per station id for recents,
 * and a recent list stored as one JSON array in shared preferences. Now-playing queries check a
 * fresh report from AppUtils4 (15-second window) first, then the service's active station, then
 * the saved "current_station" setting. Favorite toggles update the set at once, queue database
 * work through RadioStationSync, and remove the station from the hidden list and the quarantine.
 * Recent loads parse JSON with a legacy-parser fallback, drop recording ids and duplicates, and
 * save the list again if that changed it. Station identity in all these paths comes from
 * isSameStation and buildLegacyId.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared state for Radio recents, favorites and the station that is playing now.
 * <p>
 * The recent list is kept as JSON in shared preferences, favorites as an
 * in-memory id set backed by the database.
 */
public abstract class RadioStationStore {

    /**
     * Preferences file used by clearRecent, loadRecent and saveRecent; the recent list is the only
     * key this class writes to it.
     */
    private static final String PREFS_NAME = "radio_genre_navigation";
    private static final String KEY_RECENT_STATIONS = "recent_stations_v1";
    private static final String CONTINUE_TRACE_TAG = "CONTINUE_TRACE";
    /**
     * Delay before the task scheduled by markRecent runs: 30_000 ms, so 30 seconds.
     */
    private static final long RECENT_QUALIFICATION_DELAY_MS = 30_000L;
    /**
     * Cap on recent entries; addRecent and dedupeStations both stop adding once a list reaches
     * this size.
     */
    private static final int MAX_RECENT_STATIONS = 500;

    /**
     * A CopyOnWriteArrayList lets notifyListeners iterate while a listener adds or removes
     * listeners from inside its callback, without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<RadioStoreListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so qualifiers posted by markRecent run on the main thread.
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    /**
     * Holds at most one pending runnable per station id; markRecent cancels and replaces the
     * previous one, which restarts the 30-second wait.
     */
    public static final ConcurrentHashMap<String, Runnable> pendingQualifiers =
            new ConcurrentHashMap<>();

    // Favorite station ids, kept in memory and filled once by the background
    // load started in loadFavoritesAsync().
    public static final ConcurrentHashMap.KeySetView<String, Boolean> favoriteIds =
            ConcurrentHashMap.newKeySet();
    /**
     * loaded and loading are read without the lock as a fast path in loadFavoritesAsync; volatile
     * makes writes from other threads visible to that check.
     */
    public static volatile boolean loaded = false;
    public static volatile boolean loading = false;
    public static final Object lock = new Object();

    // ------------------------------------------------------------- observers
    public static final void addListener(RadioStoreListener listener) {
        // The contains check keeps duplicates out, so a listener registered twice is still called
        // once per change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static final void clearRecentEntryListener(RadioStoreListener listener) {
        // A null listener is ignored, and removing a listener that was never added does nothing.
        if (listener != null) listeners.remove(listener);
    }

    public static void notifyListeners() {
        // Callbacks run on the caller's thread with no posting to the main thread, so listeners
        // see whatever thread called toggleFavorite, addRecent, clearRecent or sendToService.
        for (RadioStoreListener listener : listeners) listener.onStoreChanged();
    }

    // -------------------------------------------------------- now playing

    /** Id of the station reported as playing within the last 15 seconds, or null. */
    @Nullable
    public static String freshPlayingStationId() {
        // Reads the id and report time last stored in AppUtils4; a blank or null id means no fresh
        // report.
        String recentId = AppUtils4.sessionKey;
        if (recentId != null && !StringsKt.trim((CharSequence) recentId).toString().isEmpty()) {
            long reportedAt = AppUtils4.sessionTimestamp;
            // A negative age, when the stored time is ahead of the clock, is rejected. Example:
            // reported at 100_000 ms and now 112_000 ms gives age 12_000, within 15_000, so the id
            // is returned; at 116_000 ms the age is 16_000 and the result is null.
            long age = System.currentTimeMillis() - reportedAt;
            long maxMs = 15L * 1000L;
            if (age >= 0L && age <= maxMs) return recentId;
        }
        return null;
    }

    /**
     * Current station id: the freshly reported one, then the service's active
     * station, then the saved "current_station" preference.
     */
    @Nullable
    public static final String currentStationId() {
        String fresh = freshPlayingStationId();
        if (fresh != null && !StringsKt.trim((CharSequence) fresh).toString().isEmpty()) return fresh;

        // The service's active station.
        String activeId = RadioServiceState.getActiveStationId();
        if (activeId != null && !StringsKt.trim((CharSequence) activeId).toString().isEmpty()) {
            return activeId;
        }
        // Last fallback is the persisted setting; the empty default and any blank stored value
        // both become null.
        String saved = SettingsManager.getInstance().getString(
                "current_station", "");
        return (saved != null && !StringsKt.trim((CharSequence) saved).toString().isEmpty())
                ? saved : null;
    }

    public static final boolean isNowPlaying(@NonNull Station station) {
        // The id comparisons need a non-empty trimmed id, so a station with a blank id can only
        // count as playing through RadioServiceState.isStationPlaying.
        String sid = safeTrim(station.getStationId());
        String freshId = freshPlayingStationId();
        if (sid.length() > 0 && safeTrim(freshId).length() > 0 && sid.equals(freshId))
            return true;
        if (RadioServiceState.isStationPlaying(station)) return true;

        // currentStationId falls back to the saved preference, so a station counts as now playing
        // whenever it is the saved current station, even with nothing playing.
        String currentId = currentStationId();
        return sid.length() > 0
                && safeTrim(currentId).length() > 0
                && sid.equals(currentId);
    }

    /** 0 = idle, 1 = loading or paused, 2 = playing. */
    public static final int playbackStateFor(@NonNull Context context, @Nullable String stationId) {
        // Blank or null ids are always idle.
        if (stationId == null || StringsKt.trim((CharSequence) stationId).toString().isEmpty()) return 0;
        // A freshly reported station that the service is not playing yet is still loading.
        String fresh = freshPlayingStationId();
        // Example: fresh id "s1" while the service's active id is "s2" or null gives 1 for "s1",
        // whatever the service itself is doing.
        if (fresh != null && stationId.equals(fresh)) {
            String activeId = RadioServiceState.getActiveStationId();
            if (activeId == null || !stationId.equals(activeId)) return 1;
        }
        String currentId = currentStationId();
        if (currentId != null && stationId.equals(currentId)) {
            // The code describes the service or player as a whole, not this station; it only
            // applies here because the id matched the current station.
            return playbackStateCode(context);
        }
        return 0;
    }

    /** 0 = idle, 1 = loading or paused, 2 = playing, read from the service or the player. */
    public static int playbackStateCode(Context context) {
        // The service's own flags win; the media3 player is only asked when neither reports
        // playing or loading/paused.
        if (RadioServiceState.isPlaying()) return 2;
        if (RadioServiceState.isLoadingOrPaused()) return 1;
        int playbackState;
        boolean playWhenReady;
        try {
            PlayerProvider provider = PlayerHolder.provider;
            // In media3, state 3 is STATE_READY and 2 is STATE_BUFFERING; the provider is asked
            // for the player twice, once per read.
            playbackState = ((androidx.media3.common.Player) provider.get(context)).getPlaybackState();
            playWhenReady = ((androidx.media3.common.Player) provider.get(context)).getPlayWhenReady();
        } catch (Exception playerError) {
            return 0;
        }
        // Ready with playWhenReady true is playing. Ready but paused, idle (1) and ended (4) all
        // give 0, not 1.
        if (playbackState == 3 && playWhenReady) return 2;
        if (playbackState == 2) return 1;
        return 0;
    }

    // --------------------------------------------------------- favorites
    /** Kick the background favorites load once (idempotent, never main thread). */
    public static void loadFavoritesAsync() {
        // The unlocked check keeps isFavorite from taking the lock on each call; the second check
        // inside the lock makes two threads that both pass the first check start only one loader
        // thread.
        if (loaded || loading) return;
        synchronized(lock) {
            if (loaded || loading) return;
            loading = true;
        }
        // The load runs off the caller's thread on a new thread named "radio-favorites-cache",
        // with MaintenanceTask(12) as its job.
        new Thread(new MaintenanceTask(12), "radio-favorites-cache").start();
    }

    /** Checks the in-memory favorite set; starts the background load if needed. */
    public static final boolean isFavorite(@Nullable String stationId) {
        if (stationId == null || StringsKt.trim((CharSequence) stationId).toString().isEmpty()) return false;
        // Ids starting with "recording_", in any letter case, are never favorites.
        if (StringsKt.startsWith(safeTrim(stationId), "recording_", true)) return false;
        loadFavoritesAsync(); // ensure warm; no-op if already loaded
        // Until the background load has filled the set, a stored favorite can report false here;
        // toggleFavorite covers that case with a database lookup.
        return favoriteIds.contains(stationId);
    }

    /**
     * Toggles favorite state. Returns the NEW state (true = now a favorite).
     * A station without an id gets one generated from its URL, name and query.
     */
    public static final boolean toggleFavorite(Station station) {
        String stationId = station.getStationId();
        if (stationId == null || StringsKt.trim((CharSequence) stationId).toString().length() <= 0) {
            // Builds "uri|name|query" from trimmed fields. If all three are blank the key is "||",
            // which is empty once the pipes are removed and trimmed, so no id is made. Otherwise
            // the id is "gen_" plus the hex of the key's hashCode, written back onto the caller's
            // station so later toggles reuse it. buildLegacyId hashes the same key with a
            // "legacy_" prefix, so the two ids differ.
            String key = safeTrim(station.getUriString()) + "|"
                    + safeTrim(station.getName()) + "|"
                    + safeTrim(station.getCtqueryString());
            if (StringsKt.trim((CharSequence) StringsKt.replace(key, "|", "", false)).toString().length() == 0) {
                stationId = null;
            } else {
                stationId = "gen_" + Integer.toHexString(key.hashCode());
                station.setStationId(stationId);
                AppLog.d("RADIO_DEBUG", "FAVORITE_GENERATED_ID -> stationId=" + stationId);
            }
        }

        if (stationId == null || StringsKt.trim((CharSequence) stationId).toString().length() == 0) {
            AppLog.e("RADIO_DEBUG", "FAVORITE_TOGGLE_FAILED -> missing stationId");
            return false;
        }
        // Recordings are refused even when they already have an id.
        if (StringsKt.startsWith(safeTrim(stationId), "recording_", true)) {
            AppLog.d("RADIO_DEBUG", "FAVORITE_TOGGLE_SKIP -> reason=recording stationId=" + stationId);
            return false;
        }

        ConcurrentHashMap.KeySetView<String, Boolean> set = favoriteIds;
        // An id already in memory means this call removes it, so the new state is false.
        if (set.contains(stationId)) {
            return removeFavorite(station, stationId);
        }

        // A favorite stored in the database but not yet in the in-memory set is
        // toggled off as well.
        boolean storedAsFavorite = false;
        try {
            // The lookup runs on the calling thread. A failure is logged and treated as not
            // stored, so the toggle goes on to add the favorite.
            StationRepository favoritesDao =
                    new StationRepository(Objects.requireNonNull(MusicPlayerApplication.getInstance()));
            storedAsFavorite = !StringsKt.isBlank(stationId) && favoritesDao.findFavoriteStation(stationId) != null;
        } catch (Throwable lookupError) {
            AppLog.e("RADIO_DEBUG", "FAVORITE_LOOKUP_FAILED -> " + lookupError);
        }
        if (storedAsFavorite) {
            return removeFavorite(station, stationId);
        }

        // The name fallback is written onto the caller's station before the snapshot is taken.
        // Example: no name, no query string and id "gen_1a" gives "Station gen_1a".
        if (station.getName() == null ||
                StringsKt.trim((CharSequence) station.getName()).toString().length() == 0) {

            String fallbackName = station.getCtqueryString();

            if (fallbackName == null ||
                    StringsKt.trim((CharSequence) fallbackName).toString().length() == 0) {

                station.setName("Station " + stationId);
            } else {
                station.setName(fallbackName);
            }
        }

        // Copy of the station that is stored as the favorite.
        Station snapshot = new Station();
        snapshot.setStationId(stationId);
        snapshot.setName(station.getName());
        snapshot.setBrbitrate(station.getBrbitrate());
        snapshot.setCtqueryString(station.getCtqueryString());
        snapshot.setGenre(station.getGenre());
        snapshot.setLc(station.getLc());
        snapshot.setMt(station.getMt());
        snapshot.setLogo(station.getLogo());
        snapshot.setMl(station.getMl());
        snapshot.setVoteCount(station.getVoteCount());
        snapshot.setClickCount(station.getClickCount());
        snapshot.setClickTrend(station.getClickTrend());
        snapshot.setGenre2(station.getGenre2());
        snapshot.setGenre3(station.getGenre3());
        snapshot.setCst(station.getCst());
        // Unlike copyStation, the snapshot falls back to the first entry of the uri list when
        // uriString is blank, so the stored favorite keeps a playable address.
        if (station.getUriString() != null &&
                StringsKt.trim((CharSequence) station.getUriString()).toString().length() > 0) {

            snapshot.setUriString(station.getUriString());
        } else if (station.getUriArrayList() != null &&
                !station.getUriArrayList().isEmpty()) {

            snapshot.setUriString(
                    station.getUriArrayList().get(0).toString()
            );
        }

        final Station persist = snapshot;
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        // The save is only queued; the id goes into the in-memory set right after, so isFavorite
        // reports true before the database write finishes.
        RadioStationSync.enqueueTask(instance, "save_favorite", new TaskDispatcher3(11, persist));

        set.add(stationId);
        boolean hiddenCleared = false;

        // A station the user favorites must not stay hidden: drop every id it is
        // known by from the hidden list and from the quarantine.
        RadioBlacklist store =
                new RadioBlacklist(Objects.requireNonNull(MusicPlayerApplication.getInstance()));

        LinkedHashSet<String> ids = RadioStreamUtils.stationKeys(snapshot);

        // Loaded once and walked twice: first to detect a match, then to rebuild the list.
        Iterable<RadioEntry> currentHidden = store.loadEntries();

        boolean hasHiddenId = false;
        // The first pass only detects a match, so saveEntries is skipped when nothing is hidden.
        // The inner break leaves only the alias loop; the check after it leaves the outer loop.
        for (RadioEntry item : currentHidden) {
            if (ids.contains(item.key)) {
                hasHiddenId = true;
                break;
            }
            for (String id : item.aliasIds) {
                if (ids.contains(id)) {
                    hasHiddenId = true;
                    break;
                }
            }
            if (hasHiddenId) break;
        }

        if (hasHiddenId) {
            // Keeps each entry whose key and all of whose aliases miss the station's ids, in the
            // original order.
            ArrayList<RadioEntry> updated = new ArrayList<>();
            for (RadioEntry item : currentHidden) {
                if (ids.contains(item.key))
                    continue;
                boolean match = false;
                for (String id : item.aliasIds) {
                    if (ids.contains(id)) {
                        match = true;
                        break;
                    }
                }
                if (!match) updated.add(item);
            }
            store.saveEntries(updated);
        }

        boolean clearedQuarantine = false;
        // Each id is checked against the quarantine on its own, so several quarantine entries for
        // one station are all removed.
        for (String id : ids) {
            RadioQuarantineStore quarantine = store.quarantineStore;
            if (quarantine.findEntry(id) != null) {
                quarantine.removeStation(id);
                clearedQuarantine = true;
            }
        }
        hiddenCleared = hasHiddenId || clearedQuarantine;

        // The cache is cleared and the widget refreshed only when a hidden or quarantined entry
        // was removed.
        if (hiddenCleared) {
            RadioUtils.clearCache();
            WidgetUpdater.update(store.appContext);
        }

        if (hiddenCleared) {
            AppLog.d("RADIO_DEBUG", "FAVORITE_TOGGLE_UNHIDE -> stationId=" + stationId);
        }

        // The event name is built from "rfavadd", the station name and the id; removeFavorite uses
        // "rfavrem" the same way.
        Analytics.logEvent(null, EventBuilder.buildPlaybackEventName("rfavadd", station.getName(), stationId, null, null));

        AppLog.d("RADIO_DEBUG", "FAVORITE_TOGGLE -> stationId=" + stationId + ", isNowFavorite=true");
        AppLog.d("RADIO_DEBUG", "FAVORITE_DB_UPDATED");

        Handler uiHandler = mainHandler;
        MusicPlayerApplication instance2 = MusicPlayerApplication.getInstance();

        // Listeners run after the set already holds the id, so isFavorite answers true inside
        // their callbacks.
        notifyListeners();
        return true;
    }

    /**
     * Handles both removal paths in toggleFavorite. The delete is queued only when
     * resolveStationId returns an id, but the in-memory entry is removed either way; the false
     * return is the new favorite state.
     */
    private static boolean removeFavorite(Station station, String stationId) {
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();

        final String derivedRemove = RadioStationSync.resolveStationId(stationId);
        if (derivedRemove != null) {
            RadioStationSync.enqueueTask(instance, "delete_favorite", new RadioDbQuery(derivedRemove, 20));
        }

        favoriteIds.remove(stationId);

        Analytics.logEvent(null, EventBuilder.buildPlaybackEventName("rfavrem", station.getName(), stationId, null, null));
        AppLog.d("RADIO_DEBUG", "FAVORITE_TOGGLE -> stationId=" + stationId + ", isNowFavorite=false");
        AppLog.d("RADIO_DEBUG", "FAVORITE_DB_UPDATED");

        notifyListeners();
        return false;
    }

    // ------------------------------------------------------------- recents
    /** Puts the station first in the recent list, dropping older entries for the same station. */
    public static void addRecent(Context context, Station station) {
        // Recordings never enter the recent list.
        if (StringsKt.startsWith(safeTrim(station.getStationId()), "recording_", true)) {
            AppLog.d(CONTINUE_TRACE_TAG,
                    "package:mine event=recent_add_skip reason=recording stationId=" + safeTrim(station.getStationId()));
            return;
        }
        // Rebuilds the whole list: the new station first, then the earlier entries in order,
        // without any that isSameStation matches to it.
        ArrayList<Station> previous = loadRecent(context);
        ArrayList<Station> updated = new ArrayList<>();
        updated.add(station);
        for (Station existing : previous) {
            if (isSameStation(station, existing)) continue;
            updated.add(existing);
            // The size check follows the add, so the list holds at most 500 including the new
            // station. Example: 500 earlier non-matching entries give the new one plus 499.
            if (updated.size() >= MAX_RECENT_STATIONS) break;
        }
        saveRecent(context, updated);
        AppLog.d(CONTINUE_TRACE_TAG,
                "package:mine event=recent_add_committed stationId=" + safeTrim(station.getStationId())
                        + " previousCount=" + previous.size()
                        + " newCount=" + updated.size()
                        + " firstIds=" + summarizeIds(updated));
        // Recents are backup data, so each commit marks it as changed.
        BackupRestoreAutoBackupManager.recordBackupDataChanged(context.getApplicationContext());
        notifyListeners();
    }

    public static final void markRecent(@NonNull Context context, @NonNull Station station) {
        String stationId = station.getStationId();
        // An id is required here because pending tasks are keyed by it; unlike toggleFavorite, no
        // id is generated.
        if (stationId == null || StringsKt.trim((CharSequence) stationId).toString().length() == 0) {
            AppLog.d(CONTINUE_TRACE_TAG, "package:mine event=mark_recent_skip reason=missing_station_id");
            return;
        }
        if (StringsKt.startsWith(safeTrim(stationId), "recording_", true)) {
            AppLog.d(CONTINUE_TRACE_TAG,
                    "package:mine event=mark_recent_skip reason=recording stationId=" + stationId);
            return;
        }
        Context appContext = context.getApplicationContext();
        // The task gets a copy, so later edits to the caller's station don't change what it
        // receives.
        Station copy = copyStation(station);
        ConcurrentHashMap<String, Runnable> cPQ = pendingQualifiers;
        // Cancelling the earlier task means only the latest mark per id within the window runs.
        // Example: marked at 0 s and again at 20 s, the first task is dropped and the second runs
        // at 50 s.
        Runnable prev = cPQ.remove(stationId);
        Handler handler = mainHandler;
        if (prev != null) {
            handler.removeCallbacks(prev);
            AppLog.d(CONTINUE_TRACE_TAG,
                    "package:mine event=qualifier_cancel_previous stationId=" + stationId);
        }
        // BackgroundTask5 gets the id, the application context and the copy; using the application
        // context keeps a short-lived context passed in from being held for the 30-second delay.
        BackgroundTask5 pendingQual = new BackgroundTask5(stationId, appContext, copy, 17);
        cPQ.put(stationId, pendingQual);
        handler.postDelayed(pendingQual, RECENT_QUALIFICATION_DELAY_MS);
        AppLog.d(CONTINUE_TRACE_TAG,
                "package:mine event=qualifier_scheduled stationId=" + stationId
                        + " delayMs=" + RECENT_QUALIFICATION_DELAY_MS
                        + " name=" + safeTrim(station.getName()));
    }

    public static final void clearRecent(@NonNull Context context) {
        // Loaded only to count the old entries for logging and to decide whether a backup change
        // is recorded.
        ArrayList<Station> current = loadRecent(context);
        AppLog.d(CONTINUE_TRACE_TAG, "package:mine event=recent_clear caller=" + callerTag());
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = KEY_RECENT_STATIONS;
        // Stores an empty JSON array rather than removing the key, so the next load takes the JSON
        // path and returns an empty list.
        prefs.edit().putString(key, "[]").apply();
        int previousCount = current.size();
        // Example: clearing 7 entries logs "radio_rr_c_7_0" and, since the count fell,
        // "radio_rs_c_7_0_7".
        logRecentChange(previousCount, 0, "clear");
        if (!current.isEmpty()) {
            BackupRestoreAutoBackupManager.recordBackupDataChanged(context.getApplicationContext());
        }
        notifyListeners();
    }

    public static final ArrayList<Station> loadRecent(@NonNull Context context) {
        ArrayList<Station> out = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key defaults to an empty array.
        String raw = prefs.getString(KEY_RECENT_STATIONS, "[]");
        AppLog.d(CONTINUE_TRACE_TAG,
                "package:mine event=recent_load_start rawLength=" + (raw != null ? raw.length() : 0));
        try {
            JSONArray arr = new JSONArray(raw);
            int dropped = 0;
            for (int i = 0; i < arr.length(); i++) {
                // Elements that aren't objects give null from optJSONObject, and stationFromJson
                // gives null when no id can be derived; both are counted as dropped.
                Station station = stationFromJson(arr.optJSONObject(i));
                if (station != null) out.add(station);
                else dropped++;
            }
            AppLog.d(CONTINUE_TRACE_TAG,
                    "package:mine event=recent_load_json_success count=" + out.size()
                            + " dropped=" + dropped + " firstIds=" + summarizeIds(out));
        } catch (Exception jsonError) {
            // The stored text isn't a JSON array, so the same raw string goes to
            // LegacyStationParser instead.
            out.clear();
            try {
                List<Station> parsed = LegacyStationParser.parse(raw);
                int dropped = 0;
                for (Station station : parsed) {
                    if (station == null) {
                        dropped++;
                        continue;
                    }
                    String sid = safeTrim(station.getStationId());
                    if (sid.isEmpty()) {
                        // Stations with no id get a legacy id from uri, name and query string, the
                        // same way stationFromJson does.
                        sid = buildLegacyId(
                                safeTrim(station.getUriString()),
                                safeTrim(station.getName()),
                                safeTrim(station.getCtqueryString()));
                    }
                    if (sid.isEmpty()) {
                        dropped++;
                        continue;
                    }
                    station.setStationId(sid);
                    out.add(station);
                }
                // A successful legacy parse is saved back as JSON, so later loads take the JSON
                // path.
                if (!out.isEmpty()) saveRecent(context, out);
                AppLog.d(CONTINUE_TRACE_TAG,
                        "package:mine event=recent_load_legacy_success count=" + out.size()
                                + " dropped=" + dropped + " firstIds=" + summarizeIds(out));
            } catch (Exception ignored) {
                // When both parsers fail the result is empty, and the stored text is left as it
                // was.
                out.clear();
                AppLog.d(CONTINUE_TRACE_TAG,
                        "package:mine event=recent_load_failed reason=parse_exception");
            }
        }
        ArrayList<Station> visible = new ArrayList<>();
        for (Station s : out) {
            // Recordings are filtered out on every load, so an older stored recording never
            // reaches callers.
            if (!StringsKt.startsWith(safeTrim(s.getStationId()), "recording_", true)) {
                visible.add(s);
            }
        }
        ArrayList<Station> deduped = dedupeStations(visible);
        // The list is saved again when filtering or dedupe changed the count. Entries dropped
        // while parsing JSON are already missing from out, so they alone don't cause a rewrite and
        // stay in storage.
        if (deduped.size() != out.size()) {
            AppLog.d(CONTINUE_TRACE_TAG,
                    "package:mine event=recent_load_sanitized before=" + out.size()
                            + " after=" + deduped.size() + " firstIds=" + summarizeIds(deduped));
            saveRecent(context, deduped);
        }
        return deduped;
    }

    public static void saveRecent(@NonNull Context context, @NonNull ArrayList<Station> list) {
        // Writes only the listed fields; vote count, click count, click trend and the uri list are
        // not stored, so they are lost after a reload.
        JSONArray arr = new JSONArray();
        for (Station station : list) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("stationId" , station.getStationId());
                obj.put("name" , station.getName());
                obj.put("brbitrate" , station.getBrbitrate());
                obj.put("ctquerystring" , station.getCtqueryString());
                obj.put("genre" , station.getGenre());
                obj.put("lc" , station.getLc());
                obj.put("mt" , station.getMt());
                obj.put("logo" , station.getLogo());
                obj.put("ml" , station.getMl());
                obj.put("genre2" , station.getGenre2());
                obj.put("genre3" , station.getGenre3());
                obj.put("cst" , station.getCst());
                obj.put("uriString" , station.getUriString());
            } catch (Exception ignored) {}
            arr.put(obj);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = KEY_RECENT_STATIONS;
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(key, arr.toString()).apply();
        AppLog.d(CONTINUE_TRACE_TAG,
                "package:mine event=recent_persist count=" + list.size()
                        + " payloadLength=" + arr.toString().length()
                        + " caller=" + callerTag()
                        + " firstIds=" + summarizeIds(list));
    }

    @Nullable
    public static Station stationFromJson(@Nullable JSONObject obj) {
        // Missing fields default to empty strings; uriString is only set when non-empty, so the
        // station keeps its own default otherwise.
        if (obj == null) return null;
        String uriString = safeTrim(obj.optString("uriString" , ""));
        String name = safeTrim(obj.optString("name" , ""));
        String ctquerystring = safeTrim(obj.optString("ctquerystring" , ""));
        String sid = safeTrim(obj.optString("stationId" , ""));
        // An entry without a stationId gets a legacy id; one with uri, name and query string all
        // blank gives null and is dropped.
        if (sid.isEmpty()) sid = buildLegacyId(uriString, name, ctquerystring);
        if (sid.isEmpty()) return null;
        Station station = new Station();
        station.setStationId(sid);
        station.setName(name);
        station.setBrbitrate(obj.optString("brbitrate" , ""));
        station.setCtqueryString(ctquerystring);
        station.setGenre(obj.optString("genre" , ""));
        station.setLc(obj.optString("lc" , ""));
        station.setMt(obj.optString("mt" , ""));
        station.setLogo(obj.optString("logo" , ""));
        station.setMl(obj.optString("ml" , ""));
        station.setGenre2(obj.optString("genre2" , ""));
        station.setGenre3(obj.optString("genre3" , ""));
        station.setCst(obj.optString("cst" , ""));
        if (uriString.length() > 0) station.setUriString(uriString);
        return station;
    }

    @NonNull
    public static ArrayList<Station> dedupeStations(@NonNull ArrayList<Station> source) {
        // Compares each candidate with every entry kept so far, so the first occurrence of a
        // station wins, except that a podcast replaces an earlier single episode of the same
        // podcast.
        ArrayList<Station> deduped = new ArrayList<>();
        for (Station candidate : source) {
            String candidateSid = safeTrim(candidate.getStationId());
            String candidateLegacyId = buildLegacyId(
                    uriOf(candidate),
                    safeTrim(candidate.getName()),
                    safeTrim(candidate.getCtqueryString()));
            // Entries with no id and no fields to derive one from are dropped.
            if (candidateSid.isEmpty() && candidateLegacyId.isEmpty()) continue;
            boolean duplicate = false;
            for (int i = 0; i < deduped.size(); i++) {
                Station current = deduped.get(i);
                if (isSameStation(current, candidate)) {
                    // A podcast entry replaces a single episode of the same podcast.
                    if ("podcast_episode".equalsIgnoreCase(safeTrim(current.getMt()))
                            && isPodcast(candidate)) {
                        Station replacement = copyStation(candidate);
                        if (safeTrim(replacement.getStationId()).isEmpty()
                                && !candidateLegacyId.isEmpty()) {
                            replacement.setStationId(candidateLegacyId);
                        }
                        deduped.set(i, replacement);
                    }
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                // Kept entries are copies, so the result never shares Station objects with the
                // source list.
                Station replacement = copyStation(candidate);
                if (safeTrim(replacement.getStationId()).isEmpty()
                        && !candidateLegacyId.isEmpty()) {
                    replacement.setStationId(candidateLegacyId);
                }
                deduped.add(replacement);
            }
            // Stops at the cap, so later entries in the source are dropped.
            if (deduped.size() >= MAX_RECENT_STATIONS) break;
        }
        return deduped;
    }

    @NonNull
    public static Station copyStation(@NonNull Station source) {
        Station copy = new Station();
        copy.setStationId(source.getStationId());
        copy.setName(source.getName());
        copy.setBrbitrate(source.getBrbitrate());
        copy.setCtqueryString(source.getCtqueryString());
        copy.setGenre(source.getGenre());
        copy.setLc(source.getLc());
        copy.setMt(source.getMt());
        copy.setLogo(source.getLogo());
        copy.setMl(source.getMl());
        copy.setVoteCount(source.getVoteCount());
        copy.setClickCount(source.getClickCount());
        copy.setClickTrend(source.getClickTrend());
        copy.setGenre2(source.getGenre2());
        copy.setGenre3(source.getGenre3());
        copy.setCst(source.getCst());
        copy.setUriString(source.getUriString());
        return copy;
    }

    /**
     * Checks run in order: station id, podcast id, uri, then legacy id, each compared ignoring
     * case and only when both sides are non-empty. The first argument must be non-null; only the
     * second is null-checked.
     */
    public static boolean isSameStation(Station first, @Nullable Station second) {
        if (second == null) return false;
        String firstId = safeTrim(first.getStationId());
        String secondId = safeTrim(second.getStationId());
        if (firstId.length() > 0 && secondId.length() > 0 && firstId.equalsIgnoreCase(secondId)) {
            return true;
        }

        // This lets an episode match its parent podcast through the id kept in the episode's
        // genre2.
        String firstPodcastId = podcastIdOf(first);
        String secondPodcastId = podcastIdOf(second);
        if (firstPodcastId.length() > 0 && secondPodcastId.length() > 0
                && firstPodcastId.equalsIgnoreCase(secondPodcastId)) {
            return true;
        }

        String firstUri = uriOf(first);
        String secondUri = uriOf(second);
        if (firstUri.length() > 0 && secondUri.length() > 0 && firstUri.equalsIgnoreCase(secondUri)) {
            return true;
        }

        // Legacy ids are built from uriOf, so they match when both uris are blank and name and
        // query string agree. Example: blank uris, name "Jazz FM" and blank query strings give the
        // same key "|Jazz FM|" on both sides.
        String firstLegacyId = buildLegacyId(
                firstUri,
                safeTrim(first.getName()),
                safeTrim(first.getCtqueryString()));
        String secondLegacyId = buildLegacyId(
                secondUri,
                safeTrim(second.getName()),
                safeTrim(second.getCtqueryString()));
        // An empty first id never matches, and a non-empty one can't equal an empty second id.
        return firstLegacyId.length() > 0 && firstLegacyId.equalsIgnoreCase(secondLegacyId);
    }

    public static boolean isPodcast(@Nullable Station station) {
        if (station == null) return false;
        String mt = safeTrim(station.getMt());
        String stationId = safeTrim(station.getStationId());
        // A station is a podcast if its mt is "podcast" in any case or its id has a podcast
        // prefix.
        return "podcast".equalsIgnoreCase(mt) || isPodcastId(stationId);
    }

    @NonNull
    public static String podcastIdOf(@Nullable Station station) {
        if (station == null) return "";
        // An episode gives its parent id from genre2 only when that looks like a podcast id;
        // otherwise the result is empty.
        if ("podcast_episode".equalsIgnoreCase(safeTrim(station.getMt()))) {
            String parentId = safeTrim(station.getGenre2());
            if (isPodcastId(parentId)) return parentId;
        } else if (isPodcast(station)) {
            String stationId = safeTrim(station.getStationId());
            if (isPodcastId(stationId)) return stationId;
        }
        return "";
    }

    public static boolean isPodcastId(@Nullable String value) {
        String id = safeTrim(value);
        // These prefixes are case-sensitive, unlike the "recording_" checks elsewhere.
        return StringsKt.startsWith(id, "podcast_", false) || StringsKt.startsWith(id, "pod_", false);
    }

    @NonNull
    public static String uriOf(@Nullable Station station) {
        if (station == null) return "";
        String uri = safeTrim(station.getUriString());
        if (uri.length() > 0) return uri;
        ArrayList<Uri> uriArrayList = station.getUriArrayList();
        // Falls back to the first uri in the list; a null first entry gives an empty string.
        if (uriArrayList != null && !uriArrayList.isEmpty() && uriArrayList.get(0) != null) {
            return safeTrim(uriArrayList.get(0).toString());
        }
        return "";
    }

    @NonNull
    public static String summarizeIds(@NonNull ArrayList<Station> stations) {
        StringBuilder ids = new StringBuilder("[");
        // Lists up to six trimmed ids for log lines. Example: 8 stations give "[a,b,c,d,e,f,...]".
        for (int i = 0, limit = Math.min(stations.size(), 6); i < limit; i++) {
            if (i > 0) ids.append(",");
            ids.append(safeTrim(stations.get(i).getStationId()));
        }
        if (stations.size() > 6) ids.append(",...");
        return ids.append("]").toString();
    }

    public static void logRecentChange(int previousCount, int newCount, @NonNull String reason) {
        // Negative counts are clamped to zero before building event names.
        int before = Math.max(0, previousCount);
        int now = Math.max(0, newCount);
        // "clear" maps to "c", "replace" to "r", and any other reason to "u", ignoring case.
        String key = "clear".equalsIgnoreCase(reason) ? "c"
                : ("replace".equalsIgnoreCase(reason) ? "r" : "u");
        u6Log("radio_rr_" + key + "_" + before + "_" + now);
        // A second event is logged only when the list shrank, with the number of removed entries
        // at the end.
        if (now < before) {
            u6Log("radio_rs_" + key + "_" + before + "_" + now + "_" + (before - now));
        }
    }

    private static void u6Log(String event) {
        Analytics.logEvent(null, event);
    }

    // --------------------------------------------------------------- helpers
    /** Trims the value; null becomes an empty string. */
    @NonNull
    public static String safeTrim(@Nullable String value) {
        return value == null ? "" : StringsKt.trim((CharSequence) value).toString();
    }

    @NonNull
    public static String buildLegacyId(
            @Nullable String uriString,
            @Nullable String name,
            @Nullable String ctQueryString) {
        // The pipes keep field boundaries apart in the key. The result is empty only when all
        // three fields are blank; otherwise it is "legacy_" plus the hex of the key's 32-bit
        // String hashCode, so it depends on these three fields alone.
        String key = safeTrim(uriString) + "|"
                + safeTrim(name) + "|"
                + safeTrim(ctQueryString);
        if (StringsKt.trim((CharSequence) StringsKt.replace(key, "|", "", false)).toString().isEmpty()) {
            return "";
        }
        return "legacy_" + Integer.toHexString(key.hashCode());
    }

    /** First caller outside this class and the platform, as class#method:line. */
    @NonNull
    public static String callerTag() {
        // The first frames belong to Thread.getStackTrace and this class and are skipped, along
        // with java, android and androidx frames. Example result: "com.example.Foo#bar:42";
        // "unknown" when no other frame is left.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (className == null) continue;
            if (className.equals(Thread.class.getName())) continue;
            if (className.equals(RadioStationStore.class.getName())) continue;
            if (StringsKt.startsWith(className, "java.", false)) continue;
            if (StringsKt.startsWith(className, "android.", false)) continue;
            if (StringsKt.startsWith(className, "androidx.", false)) continue;
            return className + "#" + element.getMethodName() + ":" + element.getLineNumber();
        }
        return "unknown";
    }

    public static final void sendToService(Station station, String mode, String path, String displayName, int sourceCode) {
        RadioDispatcher dispatcher = new RadioDispatcher(station, mode, path, displayName, sourceCode);

        // The dispatcher is always built but only invoked when a service is active; listeners are
        // notified either way.
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        if (service != null) dispatcher.invoke(service);

        notifyListeners();
    }
}
