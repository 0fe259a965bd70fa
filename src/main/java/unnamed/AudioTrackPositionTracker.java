package unnamed;

import android.media.AudioTrack;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioOutput;

import java.lang.reflect.Method;

/**
 * The playback position of one AudioTrack, kept for AudioTrackOutput: the playhead extended past
 * its 32-bit wrap and past the reset after an offloaded end of stream, its offset from the system
 * clock smoothed over the last 10 samples, the track's extra latency, and the timestamp tracker.
 * AudioTrackOutput.getPositionUs does the sampling; this class holds its state.
 */
public final class AudioTrackPositionTracker {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final CompletableResult listener;
    public final ClockSource clock;
    public final AudioTrack audioTrack;
    public final TimestampTracker timestampTracker;
    public final int sampleRate;
    public final boolean isOutputPcm;
    /** The buffer's duration; only PCM output has one, else TIME_UNSET. */
    public final long bufferSizeUs;
    public float playbackSpeed = 1.0f;
    /** AudioTrack.getLatency, hidden API: null when missing, non-PCM, or once a call failed. */
    public Method getLatencyMethod;
    public long latencyUs;
    public long lastLatencySampleTimeUs;
    public final long[] playheadOffsets = new long[10];
    public int nextPlayheadOffsetIndex;
    public int playheadOffsetCount;
    public long smoothedPlayheadOffsetUs;
    public long lastPlayheadSampleTimeUs;
    public long lastRawPlaybackHeadPosition;
    public long rawPlaybackHeadWrapCount;
    public long rawPlaybackHeadOffset;
    /** Set by setOffloadEndOfStream: the next backward playhead is the reset, not a wrap. */
    public boolean endOfStreamSignalled;
    public long lastSystemTimeUs = TIME_UNSET;
    public long lastPositionUs = TIME_UNSET;
    public boolean notifiedPositionAdvancing;

    public AudioTrackPositionTracker(CompletableResult listener, ClockSource clock, AudioTrack audioTrack, int encoding,
                                     int frameSize, int bufferSize) {
        this.listener = listener;
        this.clock = clock;
        this.audioTrack = audioTrack;
        this.timestampTracker = new TimestampTracker(audioTrack, listener);
        this.sampleRate = audioTrack.getSampleRate();
        this.isOutputPcm = Util.isEncodingLinearPcm(encoding);
        this.bufferSizeUs = isOutputPcm ? Util.sampleCountToDurationUs(bufferSize / frameSize, sampleRate) : TIME_UNSET;
        if (isOutputPcm) {
            try {
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {
                getLatencyMethod = null;
            }
        }
    }

    /**
     * The frames played so far. AudioTrack reports an unsigned 32-bit count: a count that goes
     * back is a wrap (2^32 frames more), or after an offloaded end of stream the expected reset,
     * whose last count is kept as an offset.
     */
    public long getPlaybackHeadPosition() {
        long raw = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        if (lastRawPlaybackHeadPosition > raw) {
            if (endOfStreamSignalled) {
                rawPlaybackHeadOffset += lastRawPlaybackHeadPosition;
                endOfStreamSignalled = false;
            } else {
                rawPlaybackHeadWrapCount++;
            }
        }
        lastRawPlaybackHeadPosition = raw;
        return raw + rawPlaybackHeadOffset + (rawPlaybackHeadWrapCount << 32);
    }

    /**
     * The media position the playhead gives at systemTimeUs, less the track's extra latency: from
     * the smoothed offset once there are samples, else from the playhead read now.
     */
    public long getPlayheadPositionUs(long systemTimeUs) {
        long playoutUs = playheadOffsetCount == 0
                ? Util.getPlayoutDurationForMediaDuration(Util.sampleCountToDurationUs(getPlaybackHeadPosition(), sampleRate), playbackSpeed)
                : systemTimeUs + smoothedPlayheadOffsetUs;
        return Util.getMediaDurationForPlayoutDuration(Math.max(0L, playoutUs - latencyUs), playbackSpeed);
    }

    /**
     * Tells the output's listeners, once, that the position has started to advance, with the
     * wall-clock time in ms at which playout of the advance began.
     */
    public void onPositionAdvanced(long positionUs) {
        if (notifiedPositionAdvancing || lastPositionUs == TIME_UNSET || positionUs <= lastPositionUs) {
            return;
        }
        notifiedPositionAdvancing = true;
        long playoutUs = Util.getPlayoutDurationForMediaDuration(positionUs - lastPositionUs, playbackSpeed);
        long playoutStartSystemTimeMs = System.currentTimeMillis() - Util.usToMs(playoutUs);
        ((AudioTrackOutput) listener.target).threadChecker.sendEvent(-1,
                (AudioOutput.Listener l) -> l.onPositionAdvancing(playoutStartSystemTimeMs));
    }
}
