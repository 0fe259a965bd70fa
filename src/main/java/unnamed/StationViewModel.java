/*
 * Holds the application context and a DownloadDeps repository built on a new SharedEventBus. It
 * also offers a static test for whether two Station objects refer to the same station.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.privelor.jukebox.model.Station;

public final class StationViewModel extends AppViewModel {
    public final Context appContext;
    public final DownloadDeps repository;
    public kotlinx.coroutines.Job stationStore;

    public StationViewModel(Application application) {
        super(application);
        application.getClass();
        SharedEventBus eventBus = new SharedEventBus();
        this.appContext = application.getApplicationContext();
        this.repository = new DownloadDeps(eventBus);
    }

    /**
     * Blank ids count as missing, and ids decide the result only when both stations have one.
     * Otherwise name and uriString must both match. Example: ids "a" and "  " give null for the
     * second, so the result comes from name and uriString.
     */
    public static final boolean isSameStation(Station station, Station station2) {
        String stationIdProperty = station.getStationIdProperty();
        String str = null;
        boolean z = true;
        if (stationIdProperty != null) {
            stationIdProperty = !StringUtils.isBlank(stationIdProperty) ? stationIdProperty : null;
        }
        String stationIdProperty2 = station2.getStationIdProperty();
        if (stationIdProperty2 != null) {
            str = StringUtils.isBlank(stationIdProperty2) ^ z ? stationIdProperty2 : null;
        }
        if (!(stationIdProperty == null || str == null)) {
            return stationIdProperty.equals(str);
        }
        if (!PlaybackUtils.objectsEqual(station.name, station2.name) || !PlaybackUtils.objectsEqual(station.uriString, station2.uriString)) {
            return false;
        }
        return true;
    }
}
