/*
 * Immutable value pairing a list of song ids with the index to start playing from, compared and
 * hashed by both fields.
 */
package unnamed;

import java.util.List;

public final class LocalMusicResolvedPlay {

    public final List songIds;

    public final int startIndex;

    public LocalMusicResolvedPlay(List songIds, int startIndex) {
        this.songIds = songIds;
        this.startIndex = startIndex;
    }


    @Override
    public boolean equals(Object other) {
        // Equal for the same instance, or when both songIds and startIndex match; null or any
        // other type gives false.
        if (this != other) {
            if (other instanceof LocalMusicResolvedPlay) {
                LocalMusicResolvedPlay that = (LocalMusicResolvedPlay) other;
                if (!this.songIds.equals(that.songIds) || this.startIndex != that.startIndex) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // E.g. a songIds hash of 5 and a startIndex of 2 give 5 * 31 + 2 = 157.
        return this.songIds.hashCode() * 31 + this.startIndex;
    }

    @Override
    public String toString() {
        return "LocalMusicResolvedPlay(songIds=" + this.songIds + ", startIndex=" + this.startIndex + ')';
    }
}
