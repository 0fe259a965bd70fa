package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A queue as it will be played, the index in it, and whether it was cut to the free limit.
 */
public final class QueueClampResult {
    public final List<Station> queue;
    public final int index;
    public final boolean clamped;

    public QueueClampResult(List<Station> queue, int index, boolean clamped) {
        this.queue = queue;
        this.index = index;
        this.clamped = clamped;
    }
}
