/*
 * The constructor looks up each given track index in group.formats, sorts those formats from
 * highest to lowest bitrate, then maps each one back to its position in the group. After that,
 * tracks[i] and formats[i] describe the same track, and excludeUntilTimes[i] holds that track's
 * exclusion time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Track selection over some tracks of a group, kept in descending bitrate order, each of which may be
 * excluded until a given time.
 */
public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroupInfo group;
    public final int length;
    public final int[] tracks;
    public final ActionWrapper[] formats;
    public final long[] excludeUntilTimes;

    public BaseTrackSelection(TrackGroupInfo group, int... tracks) {
        // An empty selection is rejected before any array is built.
        if (tracks.length == 0) {
            throw new IllegalStateException("No tracks selected");
        }
        this.group = group;
        this.length = tracks.length;
        ActionWrapper[] sorted = new ActionWrapper[length];
        for (int i = 0; i < length; i++) {
            sorted[i] = group.formats[tracks[i]];
        }
        // Example: tracks 0, 1 and 2 with bitrates 500, 2000 and 1000 give formats in the order
        // 2000, 1000, 500.
        Arrays.sort(sorted, (a, b) -> Integer.compare(b.bitrate, a.bitrate));
        this.formats = sorted;
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            // indexOf returns the first equal entry in the group, so tracks follows the sorted
            // order, not the order passed in; here that gives 1, 2, 0.
            this.tracks[i] = Arrays.asList(group.formats).indexOf(sorted[i]);
        }
        // All values start at zero, so isTrackExcluded is false for any nowMs of zero or more.
        this.excludeUntilTimes = new long[length];
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final boolean isTrackExcluded(int index, long nowMs) {
        // index is a position in the sorted arrays, not a track index in the group.
        return excludeUntilTimes[index] > nowMs;
    }

    @Override
    public int getEvaluatedQueueSize(long playbackPositionUs, List queue) {
        // The whole queue is always kept.
        return queue.size();
    }

    @Override
    public void reset() {
    }

    @Override
    public void clearLastChunk() {
    }

    @Override
    public void setPlaybackSpeed(float speed) {
    }
}
