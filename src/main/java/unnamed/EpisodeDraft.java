/*
 * Immutable value holding a station, a millisecond timestamp and four integer positions. equals
 * and hashCode both cover all six fields, so drafts can serve as keys in hash-based collections.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

public final class EpisodeDraft {

    public final Station station;

    public final long publishedAtMs;

    public final int seasonNumber;

    public final int episodeNumber;

    public final int titleEpisodeNumber;

    public final int feedIndex;

    public EpisodeDraft(Station station, long publishedAtMs, int seasonNumber, int episodeNumber, int titleEpisodeNumber, int feedIndex) {
        this.station = station;
        this.publishedAtMs = publishedAtMs;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.titleEpisodeNumber = titleEpisodeNumber;
        this.feedIndex = feedIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EpisodeDraft)) {
                return false;
            }
            EpisodeDraft episodeDraft = (EpisodeDraft) obj;
            // The station is compared by reference, not equals, so two distinct Station objects
            // never make drafts equal even when their contents match.
            if (this.station != episodeDraft.station || this.publishedAtMs != episodeDraft.publishedAtMs || this.seasonNumber != episodeDraft.seasonNumber || this.episodeNumber != episodeDraft.episodeNumber || this.titleEpisodeNumber != episodeDraft.titleEpisodeNumber || this.feedIndex != episodeDraft.feedIndex) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long is folded by XOR of its high and low 32 bits, as Long.hashCode does, then each
        // field is mixed in with multiplier 31; a null station throws NullPointerException here.
        return (((((((((this.station.hashCode() * 31) + (int) (this.publishedAtMs ^ (this.publishedAtMs >>> 32))) * 31) + this.seasonNumber) * 31) + this.episodeNumber) * 31) + this.titleEpisodeNumber) * 31) + this.feedIndex;
    }

    @Override
    public final String toString() {
        return "EpisodeDraft(station=" + this.station + ", publishedAtMs=" + this.publishedAtMs + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", titleEpisodeNumber=" + this.titleEpisodeNumber + ", feedIndex=" + this.feedIndex + ')';
    }
}
