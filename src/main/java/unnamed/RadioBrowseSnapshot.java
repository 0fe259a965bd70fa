package unnamed;

import java.util.List;

/**
 * The data part of the radio browse state: the station sets, the source key and the rows loaded for
 * it; the other parts are null until loaded. Bit 1 of mask starts the station sets out empty.
 */
public final class RadioBrowseSnapshot {
    public final StationSetHolder stationSets;
    public final Object first;
    public final Object second;
    public final Object third;
    public final String sourceKey;
    public final Object fourth;
    public final List rows;

    public RadioBrowseSnapshot(StationSetHolder stationSets, Object first, Object second, Object third,
            String sourceKey, Object fourth, List rows, int mask) {
        this.stationSets = (mask & 1) != 0 ? new StationSetHolder(java.util.Collections.emptySet(),
                java.util.Collections.emptySet()) : stationSets;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sourceKey = sourceKey;
        this.fourth = fourth;
        this.rows = rows;
    }
}
