package unnamed;

import com.privelor.jukebox.model.Station;

/** An episode ready to play: its playable station, its show (if known), subtitle and the queue's type extra. */
public final class EpisodePlayback {
    public final Station episodeStation;
    public final Station showStation;
    public final String subtitle;
    public final String extras;

    public EpisodePlayback(Station episodeStation, Station showStation, String subtitle, String extras) {
        this.episodeStation = episodeStation;
        this.showStation = showStation;
        this.subtitle = subtitle;
        this.extras = extras;
    }
}
