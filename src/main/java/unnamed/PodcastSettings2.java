/*
 * Immutable snapshot of a StreamState2. The constructor copies the state's eleven values into
 * final fields under different names, and copy writes them back into a fresh StreamState2. A state
 * can therefore be captured, compared and later turned back into a mutable state. equals and
 * hashCode cover the same eleven fields, so equal snapshots hash alike and can serve as map keys.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;

import java.util.Objects;

public final class PodcastSettings2 {
    public final int count;
    public final int limit;
    public final int rank;
    public final int size;
    public final AudioAttributes source;
    public final int priority;
    public final int level;
    public final boolean hidden;
    public final boolean enabled;
    public final boolean visible;
    public final boolean muted;

    /**
     * Field names do not match the state's names; for example, count comes from formatCode and
     * level from position. Keep this mapping and the one in copy as exact mirror images of each
     * other.
     */
    public PodcastSettings2(StreamState2 state) {
        this.count = state.formatCode;
        this.limit = state.frameCount;
        this.size = state.timestampScale;
        this.enabled = state.hasHeader;
        this.visible = state.hasFooter;
        this.priority = state.sequence;
        this.source = state.source;
        this.rank = state.retryCount;
        this.level = state.position;
        this.muted = state.isPaused;
        this.hidden = state.isClosed;
    }

    public final StreamState2 copy() {
        StreamState2 state = new StreamState2();
        state.formatCode = this.count;
        state.frameCount = this.limit;
        state.timestampScale = this.size;
        state.hasHeader = this.enabled;
        state.hasFooter = this.visible;
        state.sequence = this.priority;
        // Only the reference is assigned, so the returned state and this snapshot share one
        // AudioAttributes object.
        state.source = this.source;
        state.retryCount = this.rank;
        state.position = this.level;
        state.isPaused = this.muted;
        state.isClosed = this.hidden;
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PodcastSettings2 other = (PodcastSettings2) obj;
        return this.count == other.count && this.limit == other.limit && this.size == other.size && this.enabled == other.enabled && this.visible == other.visible && this.priority == other.priority && this.rank == other.rank && this.level == other.level && this.muted == other.muted && this.hidden == other.hidden && this.source.equals(other.source);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.count), Integer.valueOf(this.limit), Integer.valueOf(this.size), Boolean.valueOf(this.enabled), Boolean.valueOf(this.visible), Integer.valueOf(this.priority), this.source, Integer.valueOf(this.rank), Integer.valueOf(this.level), Boolean.valueOf(this.hidden), Boolean.valueOf(this.muted)});
    }
}
