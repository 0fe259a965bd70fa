/*
 * Maps a position and a Station to a podcast station built by AppUtils.buildPodcastStation. The
 * constructor that was used decides which extra arguments go with them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.privelor.jukebox.model.Station;

public final class StationMapper implements Function2 {

    public final Object context;
    public final String label;
    public final int kind;

    public StationMapper(BrowseEntry entry, String label) {
        this.kind = 1;
        this.context = entry;
        this.label = label;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        int kind = this.kind;
        String label = this.label;
        Object context = this.context;
        // Kind 0 passes label followed by the stored string, while kind 1 passes the entry's id
        // followed by label, so label fills a different argument slot. Only kind 0 throws on a
        // null station, through getClass.
        switch (kind) {
            case 0:
                String value = (String) context;
                int intValue = ((Integer) position).intValue();
                Station station = (Station) item;
                station.getClass();
                return AppUtils.buildPodcastStation(intValue, station, label, value);
            default:
                BrowseEntry browseEntry = (BrowseEntry) context;
                return AppUtils.buildPodcastStation(((Integer) position).intValue(), (Station) item, browseEntry.id, label);
        }
    }

    public StationMapper(String label, String value) {
        this.kind = 0;
        this.label = label;
        this.context = value;
    }

}
