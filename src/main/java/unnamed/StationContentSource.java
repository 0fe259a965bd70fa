package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Forwards a tapped station row of the genre screen's station lists (kind 0 the top stations, 1
 * the library) to the owner's station click (listStyle, RadioFragmentAction2 case 13).
 */
public final class StationContentSource implements StationTapListener {
    public final ConfigHolder owner;
    public final int kind;

    public StationContentSource(ConfigHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onStationClick(Station station) {
        this.owner.listStyle.invoke(station);
    }
}
