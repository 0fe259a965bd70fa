/*
 * Immutable pairing of a show Station with one of its episode Stations. Either may be null, and
 * equality and hashing treat null safely over both fields.
 */
package unnamed;

import java.util.Objects;
import com.privelor.jukebox.model.Station;

public final class PodcastEpisodeEntry {
    public final Station show;
    public final Station episode;

    public PodcastEpisodeEntry(Station show, Station episode) {
        this.show = show;
        this.episode = episode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PodcastEpisodeEntry)) {
            return false;
        }
        PodcastEpisodeEntry entry = (PodcastEpisodeEntry) other;
        if (!Objects.equals(this.show, entry.show)) {
            return false;
        }
        if (!Objects.equals(this.episode, entry.episode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Station station = this.show;
        int episodeHash = 0;
        // A null field contributes 0: with no show and an episode hash of h, the result is 0*31 +
        // h = h.
        int result = ((station == null ? 0 : station.hashCode()) * 31);
        Station station2 = this.episode;
        if (station2 != null) {
            episodeHash = station2.hashCode();
        }
        return result + episodeHash;
    }

    @Override
    public final String toString() {
        // Relies on Station's own toString for both parts, printing "null" for a missing one.
        return "PodcastEpisodeEntry(show=" + this.show + ", episode=" + this.episode + ")";
    }
}
