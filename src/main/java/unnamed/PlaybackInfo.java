/*
 * Holds one snapshot of player state that is changed by replacement: each with-method builds a new
 * PlaybackInfo from the current one, starting from the values create supplies. Position is kept as
 * a microsecond value plus the elapsedRealtime millisecond when it was stamped, and
 * currentPosition extrapolates from that pair only while isPlaying holds. Changing state,
 * playWhenReady, suppression or speed does not restamp that pair, so callers that need a
 * continuous position call withCurrentPosition first.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.List;

/**
 * Player state snapshot. Every with-method copies all fields and replaces only the ones it names,
 * so a new field must be threaded through each of them.
 */
public final class PlaybackInfo {
    /**
     * One static placeholder reused by every create call, so snapshots from separate create calls
     * hold the same queue object.
     */
    public static final PlaybackQueue PLACEHOLDER_QUEUE = new PlaybackQueue(new Object());

    public final BaseTimeline timeline;
    public final PlaybackQueue queue;
    public final long contentPosition;
    public final long startPosition;
    public final int playbackState;
    /**
     * Null when there is no error, as create sets it.
     */
    public final ExoPlaybackException playbackError;
    public final boolean loading;
    public final TrackGroupHolder trackGroups;
    public final TrackSelectionHolder trackSelection;
    public final List metadata;
    public final PlaybackQueue loadingQueue;
    public final boolean playWhenReady;
    /**
     * Starts at 1 in create; only withPlayWhenReady replaces it, together with suppressionReason
     * and playWhenReady.
     */
    public final int playWhenReadyReason;
    /**
     * Any non-zero value makes isPlaying false even while the state is 3 and playWhenReady is set.
     */
    public final int suppressionReason;
    /**
     * Its speed scales elapsed time in currentPosition, and replacing it through withParameters
     * does not restamp the position.
     */
    public final PlaybackParameters parameters;
    /**
     * These four are volatile so that currentPosition can read them without a lock.
     */
    public volatile long bufferedPosition;
    public volatile long totalBufferedDuration;
    /**
     * In microseconds: currentPosition converts it with usToMs before adding milliseconds, and
     * converts the sum back with msToUs.
     */
    public volatile long position;
    /**
     * A SystemClock.elapsedRealtime reading in milliseconds, set by withCurrentPosition and
     * withPosition, and 0 after create.
     */
    public volatile long positionUpdateTime;
    public final boolean sleeping;

    /**
     * Stores every argument as given, with no checks; the with-methods pass all twenty in this
     * order.
     */
    public PlaybackInfo(BaseTimeline timeline, PlaybackQueue queue, long contentPosition, long startPosition, int playbackState, ExoPlaybackException playbackError, boolean loading, TrackGroupHolder trackGroups, TrackSelectionHolder trackSelection, List metadata, PlaybackQueue loadingQueue, boolean playWhenReady, int playWhenReadyReason, int suppressionReason, PlaybackParameters parameters, long bufferedPosition, long totalBufferedDuration, long position, long positionUpdateTime, boolean sleeping) {
        this.timeline = timeline;
        this.queue = queue;
        this.contentPosition = contentPosition;
        this.startPosition = startPosition;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.loading = loading;
        this.trackGroups = trackGroups;
        this.trackSelection = trackSelection;
        this.metadata = metadata;
        this.loadingQueue = loadingQueue;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.parameters = parameters;
        this.bufferedPosition = bufferedPosition;
        this.totalBufferedDuration = totalBufferedDuration;
        this.position = position;
        this.positionUpdateTime = positionUpdateTime;
        this.sleeping = sleeping;
    }

    /**
     * Starts in state 1 with playWhenReady false, reason 1, suppression 0, and every position and
     * time at 0, so isPlaying is false and currentPosition returns 0.
     */
    public static PlaybackInfo create(TrackSelectionHolder trackSelectionHolder) {
        // The starting contentPosition is Long.MIN_VALUE + 1. The placeholder queue serves as both
        // queue and loadingQueue.
        return new PlaybackInfo(BaseTimeline.EMPTY, PLACEHOLDER_QUEUE, -9223372036854775807L, 0L, 1, null, false, TrackGroupHolder.EMPTY, trackSelectionHolder, BundleListFactory.of(), PLACEHOLDER_QUEUE, false, 1, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    /**
     * When not playing, currentPosition returns the stored position, so this only moves
     * positionUpdateTime to now. Call it before withPlayWhenReady, withPlaybackState or
     * withParameters so that the next extrapolation starts from the right point.
     */
    public final PlaybackInfo withCurrentPosition() {
        // Freezes the extrapolated position and stamps it with the current time, so later reads
        // extrapolate from this point.
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, currentPosition(), SystemClock.elapsedRealtime(), this.sleeping);
    }

    /**
     * Keeps the position and its stamp, so a playing snapshot keeps extrapolating from the last
     * stamp.
     */
    public final PlaybackInfo withLoading(boolean z) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, z, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    public final PlaybackInfo withLoadingQueue(PlaybackQueue playbackQueue) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, playbackQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    /**
     * Replaces the queue, the positions, the buffered duration, the track groups, the selection
     * and the metadata in one step; loadingQueue, state and playWhenReady are kept.
     */
    public final PlaybackInfo withPosition(PlaybackQueue playbackQueue, long newPosition, long newContentPosition, long newStartPosition, long newTotalBufferedDuration, TrackGroupHolder trackGroupHolder, TrackSelectionHolder trackSelectionHolder, List list) {
        // Restamps the update time to now; bufferedPosition stays as it was.
        return new PlaybackInfo(this.timeline, playbackQueue, newContentPosition, newStartPosition, this.playbackState, this.playbackError, this.loading, trackGroupHolder, trackSelectionHolder, list, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, newTotalBufferedDuration, newPosition, SystemClock.elapsedRealtime(), this.sleeping);
    }

    /**
     * Does not restamp the position. For example, paused at 5000 ms with a stamp 10 s old,
     * switching to playing without withCurrentPosition first makes currentPosition report 15000
     * ms. Going the other way freezes at the older stored value instead of the extrapolated one.
     */
    public final PlaybackInfo withPlayWhenReady(int reason, int suppression, boolean z) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, z, reason, suppression, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    public final PlaybackInfo withError(ExoPlaybackException exoPlaybackException) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, exoPlaybackException, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    /**
     * Without a restamp, the new speed also applies to time elapsed before the change: 1 s played
     * at 1.0, then switched to 2.0, reads as 2 s of progress.
     */
    public final PlaybackInfo withParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, playbackParameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    /**
     * Moving into or out of state 3 switches isPlaying, so the same restamping rule as
     * withPlayWhenReady applies.
     */
    public final PlaybackInfo withPlaybackState(int state) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, state, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    /**
     * Leaves the position pair as it is; sleeping plays no part in isPlaying or currentPosition.
     */
    public final PlaybackInfo withSleeping(boolean z) {
        return new PlaybackInfo(this.timeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, z);
    }

    /**
     * Replaces only the timeline; the queue and the positions are kept as they are.
     */
    public final PlaybackInfo withTimeline(BaseTimeline baseTimeline) {
        return new PlaybackInfo(baseTimeline, this.queue, this.contentPosition, this.startPosition, this.playbackState, this.playbackError, this.loading, this.trackGroups, this.trackSelection, this.metadata, this.loadingQueue, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.parameters, this.bufferedPosition, this.totalBufferedDuration, this.position, this.positionUpdateTime, this.sleeping);
    }

    /**
     * When not playing, returns the stored position unchanged. When playing, adds the time elapsed
     * since the last update, scaled by speed.
     */
    public final long currentPosition() {
        if (!isPlaying()) {
            return this.position;
        }
        // For example, a position of 10000000 stamped 250 ms ago at speed 1.0 gives 10250000. The
        // sub-millisecond part of the stored position is dropped, so 1234567 first becomes 1234
        // ms.
        long updateTime;
        long lastPosition;
        // Re-read until both values belong to the same update
        do {
            updateTime = this.positionUpdateTime;
            lastPosition = this.position;
        } while (updateTime != this.positionUpdateTime);
        // elapsedRealtime is monotonic, keeps counting during deep sleep, and is unaffected by
        // wall-clock changes.
        long elapsed = SystemClock.elapsedRealtime() - updateTime;
        // Elapsed milliseconds are scaled by speed and truncated to long before they are added.
        // For example, 500 ms at speed 2.0 adds 1000, and 333 ms at 1.5 adds 499.
        return Util.msToUs(Util.usToMs(lastPosition) + (long) (elapsed * this.parameters.speed));
    }

    /**
     * Read on every currentPosition call, and so also through withCurrentPosition.
     */
    public final boolean isPlaying() {
        // Playing means state 3, playWhenReady set and suppressionReason 0. Anything else freezes
        // the position.
        return this.playbackState == 3 && this.playWhenReady && this.suppressionReason == 0;
    }
}
