package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A podcast show resolved for playback, with the episode to start from; the episode is null when
 * the show has none.
 */
public final class PodcastReceipt {
    public final Station show;
    public final Station episode;

    public PodcastReceipt(Station show, Station episode) {
        this.show = show;
        this.episode = episode;
    }
}
