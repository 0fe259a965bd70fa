/*
 * Picks which of a track group's formats to play from the measured bandwidth and the state of the
 * buffer. determineIdealIndex turns the meter's estimate into a target bitrate and picks a format
 * that fits it. updateSelectedTrack calls it on each update and keeps the current format when the
 * buffer does not justify a switch. getEvaluatedQueueSize works out how many queued chunks to
 * keep, and runs in full at most once a second unless the last chunk changed. selectedIndex,
 * selectionReason, playbackSpeed and the last-evaluation fields carry state from one of these
 * calls to the next.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveTrackSelection extends BaseTrackSelection {
    public final DefaultBandwidthMeter bandwidthMeter;
    /**
     * Points of (totalBandwidth, allocatedBandwidth) that determineIdealIndex interpolates
     * between; when empty, the target bitrate is used unchanged.
     */
    public final BundleListFactory bitrateEstimates;
    public final float bandwidthFraction;
    public final Clock clock;
    public final long minDurationForQualityIncreaseUs;
    public final long maxDurationForQualityDecreaseUs;
    public final long minDurationToRetainAfterDiscardUs;
    public final int maxHeight;
    public final int maxWidth;
    public final float playbackSpeedFraction;
    public float playbackSpeed = 1.0f;
    public int selectedIndex;
    public int selectionReason = 0;
    /**
     * -9223372036854775807L marks "not evaluated yet". reset puts it back, so the next
     * getEvaluatedQueueSize skips the one-second throttle.
     */
    public long lastQueueEvaluationTimeMs = -9223372036854775807L;
    public MediaChunk lastChunk;

    public AdaptiveTrackSelection(TrackGroupInfo trackGroupInfo, int[] tracks, DefaultBandwidthMeter bandwidthMeter, BundleListFactory estimates) {
        super(trackGroupInfo, tracks);
        this.bandwidthMeter = bandwidthMeter;
        // Values are in microseconds: 10 s must be buffered before moving up, 25 s buffered is
        // enough to stay put instead of dropping, and a chunk must start 25 s ahead before it may
        // be discarded.
        this.minDurationForQualityIncreaseUs = 10000000L;
        this.maxDurationForQualityDecreaseUs = 25000000L;
        this.minDurationToRetainAfterDiscardUs = 25000000L;
        // getEvaluatedQueueSize only discards chunks whose format size is known and no larger than
        // 1279x719.
        this.maxWidth = 1279;
        this.maxHeight = 719;
        // Only 70% of the measured bandwidth is budgeted. availableDuration is scaled by 0.75 when
        // it caps the quality-increase threshold.
        this.bandwidthFraction = 0.7f;
        this.playbackSpeedFraction = 0.75f;
        this.bitrateEstimates = BundleListFactory.copyOf(estimates);
        this.clock = Clock.DEFAULT;
    }

    /**
     * Adds one point per non-null builder: (sum of all bandwidths, that index's bandwidth).
     * bandwidths needs an entry for each list index. For example, {300, 700} gives the points
     * (1000, 300) and (1000, 700).
     */
    public static void updateBitrateEstimates(ArrayList arrayList, long[] bandwidths) {
        long totalBandwidth = 0;
        for (long bandwidth : bandwidths) {
            totalBandwidth += bandwidth;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            BundleListBuilder bundleListBuilder = (BundleListBuilder) arrayList.get(i);
            if (bundleListBuilder != null) {
                bundleListBuilder.add(new BitrateEstimate(totalBandwidth, bandwidths[i]));
            }
        }
    }

    /**
     * Returns the last chunk's end minus its start, or the unset value when the list is empty or
     * either time is unset. For example, start 2,000,000 and end 6,000,000 give 4,000,000.
     */
    public static long getChunkDuration(List list) {
        if (!list.isEmpty()) {
            MediaChunk mediaChunk = (MediaChunk) PlaybackHelpers.lastOrNull(list);
            long startTime = mediaChunk.startTimeUs;
            if (startTime != -9223372036854775807L) {
                long endTime = mediaChunk.endTimeUs;
                if (endTime != -9223372036854775807L) {
                    return endTime - startTime;
                }
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public final void updateSelectedTrack(long playbackPosition, long bufferedDuration, long availableDuration, List list, SampleQueue[] sampleQueueArr) {
        long bufferedPosition;
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Uses the selected track's queue when its next() is true. Otherwise it uses the first
        // queue whose next() is true, and falls back to the last chunk's duration when none is.
        if (this.selectedIndex >= sampleQueueArr.length || !sampleQueueArr[this.selectedIndex].next()) {
            int length = sampleQueueArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    bufferedPosition = getChunkDuration(list);
                    break;
                }
                SampleQueue sampleQueue = sampleQueueArr[i];
                if (sampleQueue.next()) {
                    bufferedPosition = sampleQueue.getCurrentPosition() - sampleQueue.getBufferedPosition();
                    break;
                }
                i++;
            }
        } else {
            SampleQueue sampleQueue2 = sampleQueueArr[this.selectedIndex];
            bufferedPosition = sampleQueue2.getCurrentPosition() - sampleQueue2.getBufferedPosition();
        }
        long duration = bufferedPosition;
        int reason = this.selectionReason;
        // On the first call the format is picked from bandwidth alone, with reason 1 and no buffer
        // checks.
        if (reason == 0) {
            this.selectionReason = 1;
            this.selectedIndex = determineIdealIndex(elapsedRealtime);
            return;
        }
        int currentIndex = this.selectedIndex;
        // Index of the format of the last queued chunk, or -1.
        int chunkIndex = -1;
        if (!list.isEmpty()) {
            ActionWrapper lastFormat = ((MediaChunk) PlaybackHelpers.lastOrNull(list)).format;
            for (int i = 0; i < this.length; i++) {
                if (this.formats[i] == lastFormat) {
                    chunkIndex = i;
                    break;
                }
            }
        }
        // When the last queued chunk's format belongs to this selection, the decision is made
        // relative to that format and keeps that chunk's recorded reason.
        if (chunkIndex != -1) {
            reason = ((MediaChunk) PlaybackHelpers.lastOrNull(list)).selectionReason;
            currentIndex = chunkIndex;
        }
        int idealIndex = determineIdealIndex(elapsedRealtime);
        // If the current track is excluded, the ideal one is always taken.
        if (idealIndex != currentIndex && !isTrackExcluded(currentIndex, elapsedRealtime)) {
            ActionWrapper actionWrapper = this.formats[currentIndex];
            ActionWrapper actionWrapper2 = this.formats[idealIndex];
            long minDuration = this.minDurationForQualityIncreaseUs;
            // When the available duration is known, the last chunk's duration is subtracted from
            // it and the increase threshold becomes the smaller of 10 s and 75% of the result. For
            // example, 8 s available gives min(6 s, 10 s) = 6 s.
            if (availableDuration != -9223372036854775807L) {
                if (duration != -9223372036854775807L) {
                    availableDuration -= duration;
                }
                minDuration = Math.min((long) (availableDuration * this.playbackSpeedFraction), minDuration);
            }
            // Stay on the current track when the buffer does not justify the switch.
            if ((actionWrapper2.bitrate > actionWrapper.bitrate && bufferedDuration < minDuration) || (actionWrapper2.bitrate < actionWrapper.bitrate && bufferedDuration >= this.maxDurationForQualityDecreaseUs)) {
                idealIndex = currentIndex;
            }
        }
        // Only a real switch is tagged with reason 3; otherwise the earlier reason carries over.
        if (idealIndex != currentIndex) {
            reason = 3;
        }
        this.selectionReason = reason;
        this.selectedIndex = idealIndex;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void reset() {
        this.lastQueueEvaluationTimeMs = -9223372036854775807L;
        this.lastChunk = null;
    }

    @Override
    public final int getEvaluatedQueueSize(long playbackPosition, List list) {
        long elapsedRealtime;
        this.clock.getClass();
        elapsedRealtime = SystemClock.elapsedRealtime();
        long lastEvaluation = this.lastQueueEvaluationTimeMs;
        // Within one second of the last run, with an empty queue or the same last chunk, the whole
        // queue is kept without evaluating again.
        if (lastEvaluation != -9223372036854775807L && elapsedRealtime - lastEvaluation < 1000) {
            if (list.isEmpty() || ((MediaChunk) PlaybackHelpers.lastOrNull(list)).equals(this.lastChunk)) {
                return list.size();
            }
        }
        this.lastQueueEvaluationTimeMs = elapsedRealtime;
        this.lastChunk = list.isEmpty() ? null : (MediaChunk) PlaybackHelpers.lastOrNull(list);
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        // Playout time is scaled by speed, so at 2x a chunk 15 s ahead counts as 30 s of media. If
        // even the newest chunk is under 25 s ahead, nothing is discarded.
        if (Util.getMediaDurationForPlayoutDuration(((MediaChunk) list.get(size - 1)).startTimeUs - playbackPosition, this.playbackSpeed) < this.minDurationToRetainAfterDiscardUs) {
            return size;
        }
        getChunkDuration(list);
        ActionWrapper actionWrapper = this.formats[determineIdealIndex(elapsedRealtime)];
        for (int i = 0; i < size; i++) {
            MediaChunk mediaChunk = (MediaChunk) list.get(i);
            ActionWrapper actionWrapper2 = mediaChunk.format;
            // A chunk qualifies when it starts far enough ahead, its format size is known and
            // within the limits, and it is lower in both bitrate and height than the ideal format.
            // The first such index becomes the count to keep, so every chunk before it stays.
            if (Util.getMediaDurationForPlayoutDuration(mediaChunk.startTimeUs - playbackPosition, this.playbackSpeed) >= this.minDurationToRetainAfterDiscardUs && actionWrapper2.bitrate < actionWrapper.bitrate && actionWrapper2.height != -1 && actionWrapper2.height <= this.maxHeight && actionWrapper2.width != -1 && actionWrapper2.width <= this.maxWidth && actionWrapper2.height < actionWrapper.height) {
                return i;
            }
        }
        return size;
    }

    @Override
    public final void clearLastChunk() {
        this.lastChunk = null;
    }

    @Override
    public final int getSelectionReason() {
        return this.selectionReason;
    }

    @Override
    public final void setPlaybackSpeed(float f) {
        this.playbackSpeed = f;
    }

    public final int determineIdealIndex(long nowMs) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        long estimate;
        // The estimate is read while holding the meter's lock.
        synchronized (meter) {
            estimate = meter.bitrateEstimate;
        }
        // For example, an estimate of 2,000,000 times 0.7 gives 1,400,000, and at speed 2.0 the
        // target is 700,000.
        long effectiveBitrate = (long) (estimate * this.bandwidthFraction);
        this.bandwidthMeter.getClass();
        long targetBitrate = (long) (effectiveBitrate / this.playbackSpeed);
        if (!this.bitrateEstimates.isEmpty()) {
            // Interpolate the allocated bandwidth between the surrounding estimates.
            int i = 1;
            // Finds the first point from index 1 whose total reaches the target, stopping at the
            // last point, then interpolates linearly from the point before it. This needs at least
            // two points. For example, (1000, 300) and (3000, 900) with a target of 2000 give a
            // fraction of 0.5 and a target of 600.
            while (i < this.bitrateEstimates.size() - 1 && ((BitrateEstimate) this.bitrateEstimates.get(i)).totalBandwidth < targetBitrate) {
                i++;
            }
            BitrateEstimate bitrateEstimate = (BitrateEstimate) this.bitrateEstimates.get(i - 1);
            BitrateEstimate bitrateEstimate2 = (BitrateEstimate) this.bitrateEstimates.get(i);
            long previousTotal = bitrateEstimate.totalBandwidth;
            float fraction = (float) (targetBitrate - previousTotal) / (bitrateEstimate2.totalBandwidth - previousTotal);
            long previousAllocated = bitrateEstimate.allocatedBandwidth;
            targetBitrate = previousAllocated + (long) (fraction * (bitrateEstimate2.allocatedBandwidth - previousAllocated));
        }
        int lowestIndex = 0;
        for (int i2 = 0; i2 < this.length; i2++) {
            // A nowMs of Long.MIN_VALUE skips the exclusion checks.
            if (nowMs == Long.MIN_VALUE || !isTrackExcluded(i2, nowMs)) {
                if (this.formats[i2].bitrate <= targetBitrate) {
                    return i2;
                }
                // When no eligible format fits the target, the last eligible one is returned; when
                // every format is excluded, 0 is returned.
                lowestIndex = i2;
            }
        }
        return lowestIndex;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
