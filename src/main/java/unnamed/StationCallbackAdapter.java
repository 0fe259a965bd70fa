/*
 * Bridges radio callbacks to a RadioQueueController. resolveStation looks up a fresh copy of a
 * station through a RadioRepository built on the app context. The dispatch methods forward index,
 * flag, action and station events to the owner, and kind selects a switch branch whose calls match
 * the default branch.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.Objects;

public final class StationCallbackAdapter {
    public final int kind;
    public final RadioQueueController owner;

    public StationCallbackAdapter(RadioQueueController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The method first asks MediaUtils2.refreshStaleStation for a replacement. Failing that, it
     * scans the stations listed for the normalized source and returns the first one that matches
     * the given station and has a non-empty URI. It returns null when nothing qualifies.
     */
    public Station resolveStation(Station station, String source) {
        Context context = this.owner.app.getApplicationContext();
        String normalizedSource = RoomTransactionRunner.normalize(source);
        try {
            RadioRepository repository = new RadioRepository(Objects.requireNonNull(context.getApplicationContext()));
            Station refreshed = MediaUtils2.refreshStaleStation(repository, station);
            if (refreshed != null) {
                // An empty normalized source means there is no list to scan, so the method gives
                // up without querying the repository.
                return refreshed;
            } else if (normalizedSource.length() == 0) return null;
            else for (Station candidate : (Iterable<Station>) repository.getStations(normalizedSource, true, null)) {
                if (MediaUtils2.isSameStation(candidate, station) && MediaUtils2.trimNullToEmpty(candidate.uriString).length() > 0)
                    return candidate;
            }
        } catch (Throwable throwable) {
            AppLog.w("RADIO_CONTEXT", Logger2.concatFour(
                    "STALE_STREAM_REFRESH_FETCH_FAILED sourceKey=", normalizedSource, " station=", MediaUtils2.trimNullToEmpty(station.getStationIdProperty())), throwable);
        }
        return null;
    }

    public void dispatchIndexedText(int index, String message) {
        // Both branches call selectStation with the same arguments, so every kind value behaves
        // alike.
        switch (kind) {
            case 1:
                RadioQueueController radioQueueController = this.owner;
                radioQueueController.selectStation(index, message);
                return;
            default:
                RadioQueueController radioQueueController2 = this.owner;
                radioQueueController2.selectStation(index, message);
                return;
        }
    }

    public void dispatchIndexedFlag(int position, boolean currentTime) {
        // Either branch starts trackLogger with the given position and currentTime, with false and
        // true fixed for the other two arguments.
        switch (kind) {
            case 2:
                RadioQueueController radioQueueController = this.owner;
                radioQueueController.trackLogger.start(position, false, currentTime, true);
                return;
            default:
                RadioQueueController radioQueueController2 = this.owner;
                radioQueueController2.trackLogger.start(position, false, currentTime, true);
                return;
        }
    }

    public void dispatchAction() {
        // Every kind value ends in reloadStations on the owner.
        switch (kind) {
            case 5:
                this.owner.reloadStations();
                return;
            default:
                this.owner.reloadStations();
                return;
        }
    }

    public void dispatchStation(Station send) {
        // Every kind value passes the station to the owner's pageFilter function.
        switch (kind) {
            case 4:
                RadioQueueController radioQueueController = this.owner;
                radioQueueController.pageFilter.invoke(send);
                return;
            default:
                RadioQueueController radioQueueController2 = this.owner;
                radioQueueController2.pageFilter.invoke(send);
                return;
        }
    }
}
