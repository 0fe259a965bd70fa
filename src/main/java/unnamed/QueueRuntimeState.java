package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * The radio service's play queue and the index of the station playing in it (-1 while empty).
 */
public final class QueueRuntimeState {
    /** The live queue; the service and its controllers share this one list. */
    public final ArrayList<Station> queue = new ArrayList<>();
    public int currentIndex = -1;
}
