package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Remplace la station à l'index donné par la station rafraîchie lorsque ses URI de flux ont changé
 * et que la station à cet index est toujours la même.
 */

public final class StaleStreamRefreshTask implements Runnable {

    /** Station carrying the refreshed stream URIs. */
    public final Station station;

    /** Station name used in log messages. */
    public final String stationName;

    /** Reason the stream was flagged stale. */
    public final String reason;

    /** Callback notified when the refresh returned no URI or unchanged URIs. */
    public final StationCallbackAdapter callback;

    /** Index of the station in the list. */
    public final int index;

    /** Station holding the previously known stream URIs. */
    public final Station freshStation;

    /** Previously known primary stream URI. */
    public final String primaryUri;

    /** Previously known secondary stream URI. */
    public final String secondaryUri;

    /** Station list updated in place. */
    public final List stations;

    /** Id of the station expected at the index. */
    public final String stationId;

    /** Name of the station expected at the index. */
    public final String stationTitle;

    /** Index compared with {@link #index} before notifying {@link #onStationUpdated}. */
    public final int currentIndex;

    /** Station id compared with {@link #stationId} before notifying {@link #onStationUpdated}. */
    public final String currentStationId;

    /** Station callback that receives the refreshed station. */
    public final StationCallbackAdapter onStationUpdated;

    /** Action callback invoked after the refreshed station is applied. */
    public final StationCallbackAdapter onRefreshDone;

    /** Indexed callback invoked with the index and resume flag after the refreshed station is applied. */
    public final StationCallbackAdapter onPlayAt;

    /**
     * Crée une nouvelle tâche de rafraîchissement de flux périmé.
     * @param onStationUpdated Callback to push the refreshed station to listeners.
     * @param onRefreshDone Callback that fires after the refreshed station is applied.
     * @param onPlayAt Callback invoked with the refreshed index.
     * @param resume Flag passed to onPlayAt.
     */
    public StaleStreamRefreshTask(Station station,
                           String stationName,
                           String reason,
                           StationCallbackAdapter callback,
                           int index,
                           Station freshStation,
                           String primaryUri,
                           String secondaryUri,
                           List stations,
                           String stationId,
                           String stationTitle,
                           int currentIndex,
                           String currentStationId,
                           StationCallbackAdapter onStationUpdated,
                           StationCallbackAdapter onRefreshDone,
                           StationCallbackAdapter onPlayAt,
                           boolean resume) {
        this.station = station;
        this.stationName = stationName;
        this.reason = reason;
        this.callback = callback;
        this.index = index;
        this.freshStation = freshStation;
        this.primaryUri = primaryUri;
        this.secondaryUri = secondaryUri;
        this.stations = stations;
        this.stationId = stationId;
        this.stationTitle = stationTitle;
        this.currentIndex = currentIndex;
        this.currentStationId = currentStationId;
        this.onStationUpdated = onStationUpdated;
        this.onRefreshDone = onRefreshDone;
        this.onPlayAt = onPlayAt;
        this.resume = resume;
    }

    /** Flag passed to {@link #onPlayAt}. */
    public final boolean resume;

    /**
     * Replaces the station at {@link #index} with the refreshed one when its stream URIs changed.
     */
    @Override
    public void run() {
        // A null station or a blank trimmed uriString means the refresh found nothing. The
        // callback then gets the index and the reason, and the list is not touched.
        boolean missingUri = (station == null)
                || TextUtils.isEmpty((station.uriString != null
                ? StringUtils.trim(station.uriString).toString()
                : ""));
        if (missingUri) {
            LogHelper.debug("STALE_STREAM_REFRESH_EMPTY station=",
                    stationName, " reason=", reason, "RADIO_CONTEXT");
            callback.dispatchIndexedText(index, reason);
            return;
        }

        Station freshStation = this.freshStation;

        // Collects the old primary and secondary URIs plus every URI of freshStation through
        // addNormalized. The LinkedHashSet keeps each value once.
        Set previousUris = new LinkedHashSet();
        SearchKeyUtils.addNormalized(previousUris, primaryUri);
        SearchKeyUtils.addNormalized(previousUris, secondaryUri);
        SearchKeyUtils.addNormalized(previousUris, freshStation.uriString);
        ArrayList preferredUris = freshStation.uriArrayList;
        if (preferredUris != null) {

            int uriIndex = 0;
            for (int size = preferredUris.size(); uriIndex < size; uriIndex++) {
                Object uri = preferredUris.get(uriIndex);

                SearchKeyUtils.addNormalized(previousUris, ((Uri) uri).toString());
            }
        }

        // Holds the main URI and the URI list of the refreshed station, added the same way so the
        // two sets compare alike.
        Set newUris = new LinkedHashSet();
        SearchKeyUtils.addNormalized(newUris, station.uriString);
        ArrayList preferredUris2 = station.uriArrayList;
        if (preferredUris2 != null) {

            int uriIndex = 0;
            for (int size = preferredUris2.size(); uriIndex < size; uriIndex++) {
                Object uri = preferredUris2.get(uriIndex);

                SearchKeyUtils.addNormalized(newUris, ((Uri) uri).toString());
            }
        }

        // The station counts as changed only if at least one new URI is missing from the previous
        // set. For example, old {a, b} with new {b, c} counts, while new {b} or {b, a} does not.
        // An empty new set never counts.
        boolean usedFallbackUri = !newUris.isEmpty()
                && !previousUris.containsAll(newUris);
        String via = station.uriString;
        if (!usedFallbackUri) {
            AppUtils2.appendAndLogDebug(LogMessageBuilder.buildFiveStrings(
                            "STALE_STREAM_REFRESH_UNCHANGED station=", stationName, " reason=", reason, " freshUri="),
                    via, "RADIO_CONTEXT");
            callback.dispatchIndexedText(index, reason);
            return;
        }

        // An index outside the list ends the task without calling any callback.
        if (index < 0 || index >= stations.size()) {
            return;
        }
        Station current = (Station) stations.get(index);
        // The station at the index must still match by id or by name.
        boolean sameStation = (current != null)
                && ((MediaUtils2.trimNullToEmpty(this.stationId).length() > 0
                        && MediaUtils2.trimNullToEmpty(this.stationId).equals(
                                MediaUtils2.trimNullToEmpty(current.getStationIdProperty())))
                || (MediaUtils2.normalizeLowerCase(this.stationTitle).length() > 0
                        && MediaUtils2.normalizeLowerCase(this.stationTitle).equals(
                                MediaUtils2.normalizeLowerCase(current.name))));
        // A blank id and a blank title can never match, so such a task always stops here, as does
        // a null entry.
        if (!sameStation) {
            AppLog.d("RADIO_CONTEXT", "STALE_STREAM_REFRESH_IGNORED station_changed old="
                    + stationName + " index=" + index);
            return;
        }
        // The list is replaced in place, so every holder of this list sees the new station.
        stations.set(index, station);
        // Notifies only when this is the current station, by index or by id. TextUtils.equals
        // treats two nulls as equal, so two null ids also notify.
        if (index == this.currentIndex
                || TextUtils.equals(currentStationId, this.stationId)) {
            onStationUpdated.dispatchStation(station);
        }
        String freshUri = station.uriString;
        AppLog.d("RADIO_CONTEXT", LogMessageBuilder.buildFiveStrings(
                "STALE_STREAM_REFRESH_APPLIED station=", stationName, " reason=", reason, " freshUri=")
                        .append(freshUri).toString());
        // These run after every successful replacement, whether or not onStationUpdated was
        // called. onPlayAt gets the same index and the resume flag.
        onRefreshDone.dispatchAction();
        onPlayAt.dispatchIndexedFlag(index, resume);
    }

}
