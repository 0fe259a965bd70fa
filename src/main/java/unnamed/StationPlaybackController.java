/*
 * Drives station playback from a station list and a shared RepeatState holding the repeat mode,
 * the shuffle flag and a list of entries. Each action reads the current index, station or enabled
 * flag through injected suppliers and changes the shared state. It then hands any rebuilt queue to
 * the queue setter and fires the change callbacks. The station list is the one passed to the
 * constructor and is edited in place when the queue is cleared.
 */
package unnamed;

import android.content.Context;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StationPlaybackController {
    public final RepeatState playerState;
    public final List stations;
    public final Provider2 stationSupplier;
    public final Provider2 indexSupplier;
    public final Provider2 enabledSupplier;
    public final Provider2 loadStationCallback;
    public final SelectionAction queueSetter;
    public final JukeboxCommandDispatcher stationSelector;
    public final Provider2 onStateChanged;
    public final Provider2 onQueueChanged;
    public final Provider2 onPlayStarted;
    public final Provider2 onPlayStopped;
    public final Provider2 onStationChanged;

    public StationPlaybackController(RepeatState playerState, ArrayList stations, Provider2 stationSupplier, Provider2 indexSupplier, Provider2 enabledSupplier, Provider2 loadStationCallback, SelectionAction queueSetter, JukeboxCommandDispatcher stationSelector, ValueSupplier3 valueSupplier, Provider2 onStateChanged, Provider2 onQueueChanged, Provider2 onPlayStarted, Provider2 onPlayStopped, Provider2 onStationChanged) {
        this.playerState = playerState;
        this.stations = stations;
        this.stationSupplier = stationSupplier;
        this.indexSupplier = indexSupplier;
        this.enabledSupplier = enabledSupplier;
        this.loadStationCallback = loadStationCallback;
        this.queueSetter = queueSetter;
        this.stationSelector = stationSelector;
        this.onStateChanged = onStateChanged;
        this.onQueueChanged = onQueueChanged;
        this.onPlayStarted = onPlayStarted;
        this.onPlayStopped = onPlayStopped;
        this.onStationChanged = onStationChanged;
    }

    /**
     * Takes the supplied station first, then the list entry at the current index, then the
     * fallback station, and plays it only if it has a non-empty station ID.
     */
    public final boolean playStation() {
        boolean played;
        Station station = (Station) this.stationSupplier.invoke();
        int intValue = ((Number) this.indexSupplier.invoke()).intValue();
        List list = this.stations;
        if (station == null) {
            station = (Station) CollectionHelpers.getOrNull(intValue, list);
        }
        if (station == null) {
            station = AnimatorAttributes.fallbackStation();
        }
        String stationIdProperty = station != null ? station.getStationIdProperty() : null;
        // A missing or empty ID returns false without selecting a station or firing any callback.
        if (stationIdProperty == null || stationIdProperty.length() == 0) {
            played = false;
        } else {
            this.stationSelector.invoke(station);
            this.onStateChanged.invoke();
            this.onQueueChanged.invoke();
            this.onPlayStarted.invoke();
            this.onPlayStopped.invoke();
            this.onStationChanged.invoke();
            played = true;
        }
        return played;
    }

    /**
     * Returns the mode now in force; when the enabled supplier gives false, the mode comes back
     * unchanged and nothing is saved or fired.
     */
    public final int cycleRepeatMode() {
        boolean booleanValue = ((Boolean) this.enabledSupplier.invoke()).booleanValue();
        int size = this.stations.size();
        int repeatMode = this.playerState.repeatMode;
        if (!booleanValue) {
            return repeatMode;
        }
        // Cycles 0, 1, 2 and back to 0, but skips 1 with at most one station: with a single
        // station, 0 goes straight to 2.
        if (repeatMode == 0) {
            repeatMode = size > 1 ? 1 : 2;
        } else if (repeatMode == 1) {
            repeatMode = 2;
        } else {
            repeatMode = 0;
        }
        RepeatState repeatState = this.playerState;
        repeatState.repeatMode = repeatMode;
        // Persists the mode in private preferences; apply writes to disk in the background after
        // the in-memory value changes.
        MusicPlayerApplication.getInstance().getSharedPreferences("radio_service_state", Context.MODE_PRIVATE).edit().putInt("recordingRepeatMode", repeatMode).apply();
        this.onStateChanged.invoke();
        this.onQueueChanged.invoke();
        return repeatMode;
    }

    /**
     * Returns the resulting shuffle state: false when disabled, and the unchanged state when no
     * station sits at the current index.
     */
    public final boolean toggleShuffle() {
        boolean booleanValue = ((Boolean) this.enabledSupplier.invoke()).booleanValue();
        int intValue = ((Number) this.indexSupplier.invoke()).intValue();
        List list = this.stations;
        if (!booleanValue) {
            return false;
        }
        Station station = (Station) CollectionHelpers.getOrNull(intValue, list);
        RepeatState repeatState = this.playerState;
        if (station == null) {
            return repeatState.shuffleEnabled;
        }
        ArrayList queue = repeatState.entries;
        boolean wasShuffled = repeatState.shuffleEnabled;
        repeatState.shuffleEnabled = !wasShuffled;
        ArrayList newQueue;
        if (!wasShuffled) {
            // Current station first, the other stations in random order.
            newQueue = new ArrayList();
            newQueue.add(station);
            ArrayList others = new ArrayList();
            for (Station other : (List<Station>) list) {
                // Stations match by station ID, so any other entry sharing the current ID is left
                // out of the shuffled queue.
                if (!Intrinsics.areEqual(other.getStationIdProperty(), station.getStationIdProperty())) {
                    others.add(other);
                }
            }
            Collections.shuffle(others);
            newQueue.addAll(others);
        } else {
            // Turning shuffle off copies the state's entries, or the station list when there are
            // none.
            newQueue = new ArrayList(!queue.isEmpty() ? queue : list);
        }
        // Read after the toggle, so the caller gets the new state.
        boolean shuffleEnabled = repeatState.shuffleEnabled;
        this.queueSetter.invoke(newQueue, station, -1);
        this.onStateChanged.invoke();
        this.onQueueChanged.invoke();
        return shuffleEnabled;
    }

    /**
     * Empties the queue except for the station playing, which stays as the only entry. Returns
     * false when there is no current station.
     */
    public final boolean clearQueueKeepingCurrentStation() {
        int index = ((Number) this.indexSupplier.invoke()).intValue();
        List list = this.stations;
        Station station = (Station) CollectionUtils.getOrNull(index, list);
        if (station == null) {
            return false;
        }
        // Edits the list shared with the constructor's caller, not a copy.
        list.clear();
        list.add(station);
        this.playerState.entries.clear();
        // The setter gets a fresh copy with the station at index 0, so later edits to the station
        // list do not change the queue handed over.
        this.queueSetter.invoke(new ArrayList(list), station, 0);
        this.onQueueChanged.invoke();
        return true;
    }
}
