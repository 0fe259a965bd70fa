/*
 * Immutable value of a play count and a last-played time in epoch milliseconds, compared and
 * hashed on both fields.
 */
package unnamed;

public final class LocalMusicPlayStats {
    public final int playCount;
    public final long lastPlayedEpochMillis;

    public LocalMusicPlayStats(int playCount, long lastPlayedEpochMillis) {
        this.playCount = playCount;
        this.lastPlayedEpochMillis = lastPlayedEpochMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalMusicPlayStats)) {
            return false;
        }
        LocalMusicPlayStats that = (LocalMusicPlayStats) o;
        if (this.playCount != that.playCount) {
            return false;
        }
        return this.lastPlayedEpochMillis == that.lastPlayedEpochMillis;
    }

    @Override
    public final int hashCode() {
        long j = this.lastPlayedEpochMillis;
        // Adds 31 times the count to Long.hashCode of the time; e.g. count 2 at time 0 hashes to
        // 62, and count 0 at time 62 also hashes to 62, though equals tells them apart.
        return (this.playCount * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "LocalMusicPlayStats(playCount=" + this.playCount + ", lastPlayedEpochMillis=" + this.lastPlayedEpochMillis + ")";
    }
}
