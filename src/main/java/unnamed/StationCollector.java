/*
 * Holds two SharedEventBus instances and an ActionDispatcher, and creates a
 * PlaylistLifecycleObserver bound to itself. A static filter turns browse items into stations that
 * have a usable URI.
 */
package unnamed;

import kotlin.text.StringsKt;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

public final class StationCollector {
    public final ActionDispatcher preferences;
    public final PlaylistLifecycleObserver resultHandler;
    public final SharedEventBus dispatcher;
    public final SharedEventBus stationStore;

    public StationCollector(SharedEventBus stationStore, SharedEventBus dispatcher, ActionDispatcher preferences) {
        this.stationStore = stationStore;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
        this.resultHandler = new PlaylistLifecycleObserver(0, this);
    }

    // keeps the stations that have a non-blank URI, or falls back to the given station
    public static List filterStationsOrDefault(List stations, Station fallback) {
        Iterable source = (Iterable) stations;
        ArrayList<Station> destination = new ArrayList<>();
        for (Object element : source) {
            // Each element must be a BrowseItem. It is converted before the URI check, and
            // stations whose uriString is null or blank are dropped.
            Station mapped = StationLocaleUtils.toStation((BrowseItem) element);
            String uriString = mapped.uriString;
            if (uriString != null && !StringsKt.isBlank(uriString)) {
                destination.add(mapped);
            }
        }
        // An empty result becomes a one-item list holding fallback. For example, items with URIs
        // "x", " " and null yield one station, while three blank ones yield just fallback.
        if (destination.isEmpty()) {
            destination = null;
        }
        if (destination == null) {
            return RadioUtils.singletonList(fallback);
        }
        return destination;
    }

}
