/*
 * Immutable value describing player state at one moment: current and next track and queue,
 * position, duration, repeat and shuffle modes, and two timestamps. It is compared and hashed by
 * all ten fields, so two snapshots built from the same state are interchangeable as map keys or in
 * change checks.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackSnapshot
{
    public final long durationMs;
    public final BaseTimeline nextTrack;
    public final PlaybackQueue nextQueue;
    public final long positionMs;
    public final int repeatMode;
    public final int shuffleMode;
    public final long startTimeMs;
    public final long updatedAtMs;
    public final PlaybackQueue queue;
    public final BaseTimeline track;
    
    /**
     * Parameter order differs from field order and interleaves the four longs with other types, so
     * swapping two long arguments still compiles; callers must follow this exact signature.
     */
    public PlaybackSnapshot(final long startTimeMs, final BaseTimeline track, final int repeatMode, final PlaybackQueue queue, final long positionMs, final BaseTimeline nextTrack, final int shuffleMode, final PlaybackQueue nextQueue, final long updatedAtMs, final long durationMs) {
        this.startTimeMs = startTimeMs;
        this.track = track;
        this.repeatMode = repeatMode;
        this.queue = queue;
        this.positionMs = positionMs;
        this.nextTrack = nextTrack;
        this.shuffleMode = shuffleMode;
        this.nextQueue = nextQueue;
        this.updatedAtMs = updatedAtMs;
        this.durationMs = durationMs;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Exact class comparison; because the class is final this behaves like instanceof.
            if (PlaybackSnapshot.class == o.getClass()) {
                final PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot)o;
                // track is compared with equals directly, so it must be non-null on this object,
                // while queue, nextTrack and nextQueue may be null because they go through
                // Objects.equals.
                return this.startTimeMs == playbackSnapshot.startTimeMs && this.repeatMode == playbackSnapshot.repeatMode && this.positionMs == playbackSnapshot.positionMs && this.shuffleMode == playbackSnapshot.shuffleMode && this.updatedAtMs == playbackSnapshot.updatedAtMs && this.durationMs == playbackSnapshot.durationMs && this.track.equals(playbackSnapshot.track) && Objects.equals(this.queue, playbackSnapshot.queue) && Objects.equals(this.nextTrack, playbackSnapshot.nextTrack) && Objects.equals(this.nextQueue, playbackSnapshot.nextQueue);
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals checks, boxing the primitives; null queue or next
        // fields are allowed and hash as zero.
        return Objects.hash(this.startTimeMs, this.track, this.repeatMode, this.queue, this.positionMs, this.nextTrack, this.shuffleMode, this.nextQueue, this.updatedAtMs, this.durationMs);
    }
}
