package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A podcast episode handed to Android Auto under a media id: the episode, the episode list it was
 * listed in (played as the queue) and its position there.
 */
public final class PodcastEpisodeItem {
    public final Station station;
    public final List queue;
    public final int index;

    public PodcastEpisodeItem(Station station, List queue, int index) {
        this.station = station;
        this.queue = queue;
        this.index = index;
    }
}
