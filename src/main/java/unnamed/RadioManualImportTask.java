/*
 * Runs a manual station import as a zero-argument action. Entries are first deduplicated by
 * normalized URL, and the target playlist id is resolved. Each station is then saved, submitted
 * for sync, favorited if asked, and has its id collected for the playlist. A failure on one
 * station is counted and that station skipped, without aborting the rest. Collected ids are
 * appended to the playlist in one call after the loop, counts go to the log and an analytics
 * event, and a BackgroundTask5 holding the shared counter is posted to the activity's UI thread.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/** Manual import executor: validation, persistence, favorites and playlist actions. */
public final class RadioManualImportTask implements ZeroArgAction {

    public final List entries;
    public final boolean addToExisting;
    public final RadioPlaylistRepo playlistStore;
    public final long playlistId;
    public final boolean createPlaylist;
    public final String playlistName;
    public final boolean addToFavorites;
    public final FragmentActivity activity;
    public final LinkedHashSet existingUrls;
    public final AppAlertDialog callback;
    public final ValueSupplier2 dependencies;

    public RadioManualImportTask(List entries, boolean addToExisting, long playlistId, boolean createPlaylist,
                                 RadioPlaylistRepo playlistRepo, String playlistName, boolean addToFavorites,
                                 FragmentActivity hostActivity,
                                 LinkedHashSet existingUrls,
                                 AppAlertDialog callback,
                                 ValueSupplier2 dependencies) {

        this.entries = entries;
        this.addToExisting = addToExisting;
        this.playlistId = playlistId;
        this.createPlaylist = createPlaylist;
        this.playlistStore = playlistRepo;
        this.playlistName = playlistName;
        this.addToFavorites = addToFavorites;
        this.activity = hostActivity;
        this.existingUrls = existingUrls;
        this.callback = callback;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        // Entries whose raw URL is in this set are favorited even when addToFavorites is false;
        // this is an exact match on the URL, not on the normalized key.
        AbstractCollection existing = this.existingUrls;
        List<ImportedStation> list = this.entries;
        LinkedHashSet seen = new LinkedHashSet();
        ArrayList<ImportedStation> unique = new ArrayList<>();
        // Drop entries whose trimmed, lower-cased URL was already seen
        for (ImportedStation item : list) {
            String key = StringUtils.trim(item.url).toString().toLowerCase(Locale.US);
            if (seen.add(key)) {
                unique.add(item);
            }
        }
        long targetId = this.playlistId;
        boolean addIntoExistingPlaylist = this.addToExisting;
        boolean createNamedPlaylist = this.createPlaylist;

        RadioPlaylistRepo playlistRepo = this.playlistStore;

        // addToExisting takes precedence over createPlaylist; with neither set the id is -1. Only
        // ids above zero are treated as a playlist target later, so -1 or a non-positive id passed
        // in disables playlist appends.
        long id = addIntoExistingPlaylist ? targetId : (createNamedPlaylist ? playlistRepo.getOrCreatePlaylistId(this.playlistName) : -1L);
        ArrayList<ImportedStation> stations = new ArrayList<>(unique);

        AppLog.d(
                "RadioManualStation",
                "package:mine RADIO_IMPORT_EXEC_START | inputCount=" + stations.size()
                        + " | playlistId=" + id
                        + " | addFav=" + this.addToFavorites
                        + " | addExisting=" + addIntoExistingPlaylist + " | addNew=" + createNamedPlaylist
        );

        int favorites = 0;
        int failed = 0;
        LinkedHashSet playlistStationIds = new LinkedHashSet();
        // The counter is an object so the final UI-thread task can be handed the same instance
        // that the loop increments.
        IntHolder holder = new IntHolder();

        for (ImportedStation stationData : stations) {
            StationAddedManually station;
            try {
                station = new StationAddedManually();
                station.setName(stationData.name);
                station.setUrlstationProperty(stationData.url);
                station.setUriString(stationData.url);
                station.setCtqueryString("");
                station.setGenre(stationData.genre);

                // A save result of zero or less counts as one failure, and the station is never
                // submitted, favorited or added to the playlist.
                long saveResult = station.save(stationData.name);
                if (saveResult <= 0L) {
                    failed++;
                    continue;
                }

                String uuid = station.getStationIdProperty();
                // A missing or blank station id is also a failure, because favorites and playlist
                // entries are keyed by this id.
                if (uuid == null || StringUtils.isBlank(uuid)) {
                    failed++;
                    continue;
                }
            } catch (Throwable tmp) {
                failed++;
                continue;
            }

            try {
                RadioStationSync.submit(this.activity, "save_manual", new TaskDispatcher3(10, station));
                // The imported count rises only after submit returns without throwing.
                holder.value++;

                // The isFavorite check means toggleFavorite is only used to add a favorite, never
                // to remove an existing one.
                if ((this.addToFavorites || existing.contains(stationData.url)) && !RadioStationStore.isFavorite(station.getStationIdProperty())) {
                    RadioStationStore.toggleFavorite(station);
                    favorites++;
                }

                if (id > 0L) {
                    String key = station.getStationIdProperty();
                    // A blank id becomes null, so only non-blank ids reach the set; the
                    // LinkedHashSet drops repeated ids and keeps their first-seen order.
                    if (key != null && StringUtils.isBlank(key)) {
                        key = null;
                    }
                    if (key != null) {
                        playlistStationIds.add(key);
                    }
                }
            } catch (Throwable tmp) {
                // An exception here also counts a failure, but the station is already saved and
                // may already be counted as imported or favorited, so one station can appear in
                // both importedCount and failedCount.
                failed++;
            }
        }

        // One append call covers all collected ids, and it is made only with a positive id and at
        // least one id.
        if (id > 0L && !playlistStationIds.isEmpty()) {
            playlistStore.appendPlaylistItems(id, CollectionUtils.toList(playlistStationIds));
        }

        AppLog.d(
                "RadioManualStation",
                "package:mine RADIO_IMPORT_EXEC_DONE | inputCount=" + stations.size() + " | importedCount=" + holder.value
                        + " | failedCount=" + failed
                        + " | favoriteCount=" + favorites + " | playlistId=" + id
                        + " | playlistAddCount=" + playlistStationIds.size()
        );

        Bundle params = new Bundle();
        params.putInt("count", holder.value);
        params.putBoolean("favorite", this.addToFavorites);
        // This reflects the requested mode, not whether any item was actually appended.
        params.putBoolean("playlist", addIntoExistingPlaylist || createNamedPlaylist);
        // True when exactly one entry is left after deduplication.
        params.putBoolean("single_url_mode", stations.size() == 1);
        params.putInt("manual_url_count", stations.size());
        AnalyticsLogger.logEvent(params, "radio_manual_station_imported_m3u");

        // runOnUiThread runs the callback on the main thread, posting it if invoke is called from
        // another thread.
        Runnable callback = new BackgroundTask5(this.activity, holder, this.callback, this.dependencies);
        this.activity.runOnUiThread(callback);
        return Unit.INSTANCE;
    }
}
