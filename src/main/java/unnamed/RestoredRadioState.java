package unnamed;

import java.util.ArrayList;

/**
 * The radio playback state saved at the last stop: the queue and position in it, whether it was
 * playing, the station, and where in the radio browser it was started from.
 */
public final class RestoredRadioState {
    public final ArrayList queue;
    public final int index;
    public final boolean wasPlaying;
    public final String stationId;
    public final String source;
    public final String genreId;
    public final String subGenreId;
    public final String navType;
    public final String navKey;

    public RestoredRadioState(ArrayList queue, int index, boolean wasPlaying, String stationId, String source, String genreId, String subGenreId, String navType, String navKey) {
        this.queue = queue;
        this.index = index;
        this.wasPlaying = wasPlaying;
        this.stationId = stationId;
        this.source = source;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.navType = navType;
        this.navKey = navKey;
    }
}
