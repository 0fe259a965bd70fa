/*
 * Wraps one Android AudioTrack as an audio output. write() pushes PCM or encoded data into the
 * track and keeps the counts that getWrittenFrames() reports, and getPositionUs() estimates how
 * far playback has got in microseconds. The estimate comes from the AudioTrackPositionTracker
 * built in the constructor, which combines a smoothed playhead offset, a latency read by
 * reflection and a TimestampTracker state machine fed by AudioTrack.getTimestamp. Before API 24,
 * write() calls getPositionUs() to detect underruns, and getPositionUs() reads getWrittenFrames()
 * for its spurious-timestamp warnings. The offload helpers forward delay, padding and end of
 * stream to the track, and end of stream primes the tracker to absorb the next backward jump in
 * frame position.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.os.Build;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutput.WriteException;
import androidx.media3.exoplayer.audio.AudioOutputProvider.OutputConfig;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackOutput {
    public final AudioTrack audioTrack;
    public final OutputConfig config;
    public final OutputEventSink callback;
    /**
     * Bytes per PCM frame: the count of set bits in the channel mask times the sample byte depth.
     * It is -1 when the encoding is not linear PCM, and getWrittenFrames only divides by it for
     * PCM.
     */
    public final int frameSize;
    public final AudioTrackPositionTracker positionTracker;
    public RoutingChangeListener timestampPoller;
    /**
     * Listener set bound to the constructing thread; the constructor makes use from another thread
     * non-fatal.
     */
    public final ListenerSet<AudioOutput.Listener> threadChecker;
    /**
     * For encoded output, a frame multiplier read from the first buffer written. It stays 0 until
     * then and is multiplied by the encoded frame count on each complete write.
     */
    public int bytesPerFrame;
    /**
     * Payload bytes of the current pre-API-26 tunneling buffer still to be written after its
     * header; 0 means the next write starts a fresh header.
     */
    public int headerBytesRemaining;
    /**
     * 16-byte big-endian header for pre-API-26 tunneling writes, holding a fixed marker int at
     * offset 0, the payload size at 4 and the timestamp in nanoseconds at 8.
     */
    public ByteBuffer headerBuffer;
    /**
     * Bytes accepted by the track, counted only for PCM output and including partial writes.
     */
    public long bytesWritten;
    /**
     * Frames accepted by the track, counted only for encoded output and only on complete writes.
     */
    public long framesWritten;
    /**
     * Last explicit tunneling presentation time, reused when write() is given Long.MIN_VALUE.
     */
    public long lastWriteTimeUs;
    public boolean isStarted;
    /**
     * Underrun total from the previous write, compared with the new value to decide whether to
     * send an event.
     */
    public int underrunCount;
    /**
     * Before API 24, whether the previous write saw more frames written than played.
     */
    public boolean wasUnderrun;
    public final boolean isPassthrough;
    public final OffloadStreamCallback timestampStateMachine;
    public static ScheduledExecutorService scheduledExecutor;
    public static final Object lock = new Object();
    public static int instanceCount;

    public AudioTrackOutput(AudioTrack audioTrack, OutputConfig config, OutputEventSink callback, ClockSource clock) {
        this.audioTrack = audioTrack;
        this.config = config;
        this.callback = callback;
        
        this.threadChecker = new ListenerSet<>(Thread.currentThread());
        this.threadChecker.setThrowsWhenUsingWrongThread(false);
        
        int encoding = config.encoding;
        this.isPassthrough = Util.isEncodingLinearPcm(encoding);
        
        if (isPassthrough) {
            // Example: a stereo mask has two set bits, so 16-bit PCM gives 2 × 2 = 4 bytes per
            // frame.
            int channelCount = Integer.bitCount(config.channelMask);
            this.frameSize = channelCount * Util.getByteDepth(encoding);
        } else {
            this.frameSize = -1;
        }

        this.positionTracker = new AudioTrackPositionTracker(
            new CompletableResult(8, this),
            clock,
            audioTrack,
            config.encoding,
            frameSize,
            config.bufferSize);

        // The routing listener needs API 24 and a callback to report to; otherwise timestampPoller
        // stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && callback != null) {
            this.timestampPoller = new RoutingChangeListener(audioTrack, callback);
        }

        // Only offloaded playback gets the stream callback; for any other output this field is
        // null.
        this.timestampStateMachine = isOffload() ? new OffloadStreamCallback(this) : null;
    }

    /**
     * Returns the playback position in microseconds. While the track is playing, it first
     * refreshes the tracker's inputs and advances the timestamp state machine. Playhead offsets
     * are refreshed at most every 30 ms, latency at most every 500 ms, and getTimestamp is polled
     * when the interval elapses or latency changed. It then projects from the last timestamp in
     * state 2, or uses the playhead otherwise, and smooths the result against the previous
     * reading.
     */
    public final long getPositionUs() {
        AudioTrackPositionTracker pt = this.positionTracker;
        ClockSource clock = pt.clock;
        TimestampTracker th = pt.timestampTracker;
        AudioTrack at = pt.audioTrack;
        
        // Sampling is skipped entirely while the playhead still reports zero.
        sample:
        if (at.getPlayState() == 3) {
            // Ring of up to 10 offsets, each the playhead's playout duration minus the system time
            // when it was sampled.
            long[] deltas = pt.playheadOffsets;
            clock.getClass();
            long curTimeUs = System.nanoTime() / 1000L;
            if (curTimeUs - pt.lastPlayheadSampleTimeUs >= 30000L) {
                long presFrames = pt.getPlaybackHeadPosition();
                long posFrames = Util.sampleCountToDurationUs(presFrames, pt.sampleRate);
                
                if (posFrames == 0L) {
                    break sample;
                }
                // The playhead is scaled to playout time at the current speed, so a steadily
                // playing track gives nearly the same offset each sample.
                deltas[pt.nextPlayheadOffsetIndex] = Util.getPlayoutDurationForMediaDuration(posFrames, pt.playbackSpeed) - curTimeUs;
                pt.nextPlayheadOffsetIndex = (pt.nextPlayheadOffsetIndex + 1) % 10;
                // The count caps at 10, so only filled slots are averaged while the ring warms up.
                if (pt.playheadOffsetCount < 10) pt.playheadOffsetCount++;
                pt.lastPlayheadSampleTimeUs = curTimeUs;
                // The mean is rebuilt from scratch, dividing each term before adding. Offsets
                // -2000, -1000 and 0 give -666 + -333 + 0 = -999.
                pt.smoothedPlayheadOffsetUs = 0L;
                for (int i = 0; i < pt.playheadOffsetCount; i++) {
                    pt.smoothedPlayheadOffsetUs += deltas[i] / (long) pt.playheadOffsetCount;
                }
            }

            long prevLatency = pt.latencyUs;
            // Latency is queried only for PCM output, only while the reflective getter is still
            // usable, and at most every 500 ms.
            if (pt.isOutputPcm && pt.getLatencyMethod != null && curTimeUs - pt.lastLatencySampleTimeUs >= 500000L) {
                try {
                    Integer latencyMs = (Integer) pt.getLatencyMethod.invoke(at, null);
                    String v = Util.DEVICE_DEBUG_INFO;
                    // The getter reports milliseconds. The buffer's own duration is subtracted and
                    // the result floored at zero, so 120 ms with a 100000 µs buffer gives 20000
                    // µs.
                    pt.latencyUs = Math.max(latencyMs.intValue() * 1000L - pt.bufferSizeUs, 0L);
                    // Anything above 10 s is logged and treated as no latency.
                    if (pt.latencyUs > 10000000L) {
                        AppLogger.warn("Ignoring impossibly large audio latency: " + pt.latencyUs);
                        pt.latencyUs = 0L;
                    }
                } catch (Exception e) {
                    // Any failure disables the reflective call for the rest of this tracker's
                    // life.
                    pt.getLatencyMethod = null;
                }
                // The sample time advances even after a failure, so the 500 ms spacing holds
                // either way.
                pt.lastLatencySampleTimeUs = curTimeUs;
            }

            // A latency change forces an immediate timestamp poll below, regardless of the polling
            // interval.
            boolean latencyChanged = prevLatency != pt.latencyUs;
            float speed = pt.playbackSpeed;
            long posUs = pt.getPlayheadPositionUs(curTimeUs);

            TimestampWrapper gs = th.timestamp;
            TimestampWrapper pg = th.timestamp;
            int ti = th.sampleRate;
            
            if (latencyChanged || curTimeUs - th.lastTimestampSampleTimeUs >= th.sampleIntervalUs) {
                th.lastTimestampSampleTimeUs = curTimeUs;
                AudioTrack lat = gs.audioTrack;
                AudioTimestamp lt = gs.audioTimestamp;
                boolean hasLt = lat.getTimestamp(lt);
                
                if (hasLt) {
                    long f = lt.framePosition;
                    // A frame position that moves backwards is one of two cases. After an offload
                    // end of stream it is the expected reset, and the old position is folded into
                    // the running offset; otherwise it is counted as a 32-bit counter wrap.
                    if (gs.lastFramePosition > f) {
                        if (gs.expectPositionReset) {
                            gs.accumulatedOffset += gs.lastFramePosition;
                            gs.expectPositionReset = false;
                        } else {
                            gs.wrapCount = gs.wrapCount + 1;
                        }
                    }
                    gs.lastFramePosition = f;
                    // Extended position = raw frames + folded offset + wraps × 2^32. With one
                    // wrap, no offset and a raw value of 100, it is 4294967396.
                    gs.extendedFramePosition = f + gs.accumulatedOffset + (gs.wrapCount << 32);
                }

                if (hasLt) {
                    CompletableResult vc = th.listener;
                    long aft = lt.nanoTime / 1000L;
                    long tsp = pg.extendedFramePosition;
                    long tsu = pg.audioTimestamp.nanoTime / 1000L;
                    int osrt = ti;
                    // Projects the position from the timestamp: its frames in microseconds, plus
                    // the media time passed since the timestamp's system time at the current
                    // speed.
                    long ubc = Util.sampleCountToDurationUs(tsp, osrt) + Util.getMediaDurationForPlayoutDuration(curTimeUs - tsu, speed);

                    // A timestamp whose system time is more than 5 s from now, or whose projection
                    // is more than 5 s from the playhead position, is logged and moves the tracker
                    // to state 4.
                    if (Math.abs(aft - curTimeUs) > 5000000L) {
                        long framePosition = gs.extendedFramePosition;
                        vc.getClass();
                        StringBuilder sb = new StringBuilder("Spurious audio timestamp (system clock mismatch): ");
                        sb.append(framePosition).append(", ").append(aft);
                        TextBuilders.appendBetween(sb, ", ", curTimeUs, ", ");
                        AppLogger.warn(sb.append(posUs).append(", ").append(((AudioTrackOutput) vc.target).getWrittenFrames()).toString());
                        th.updateState(4);
                    } else if (Math.abs(ubc - posUs) > 5000000L) {
                        long framePosition = gs.extendedFramePosition;
                        vc.getClass();
                        StringBuilder sb = new StringBuilder("Spurious audio timestamp (frame position mismatch): ");
                        sb.append(framePosition).append(", ").append(aft);
                        TextBuilders.appendBetween(sb, ", ", curTimeUs, ", ");
                        AppLogger.warn(sb.append(posUs).append(", ").append(((AudioTrackOutput) vc.target).getWrittenFrames()).toString());
                        th.updateState(4);
                    } else {
                        // A consistent timestamp returns the tracker from state 4 to 0, so it must
                        // be confirmed again.
                        if (th.state == 4) {
                            th.updateState(0);
                        }
                    }
                }

                switch (th.state) {
                    // State 0 waits for a timestamp taken at or after the tracker's start time,
                    // stores it as the baseline and moves to 1. With no timestamp for over 500 ms,
                    // it moves to 3.
                    case 0:
                        if (hasLt) {
                            long nano = lt.nanoTime;
                            if (nano / 1000L >= th.initializeSystemTimeUs) {
                                th.initialFramePosition = gs.extendedFramePosition;
                                th.initialTimeUs = nano / 1000L;
                                th.updateState(1);
                            }
                        } else if (curTimeUs - th.initializeSystemTimeUs > 500000L) {
                            th.updateState(3);
                        }
                        break;
                    // State 1 moves to 2 once a newer timestamp projects to within 1000 µs of the
                    // baseline's projection. Otherwise it re-baselines on the latest timestamp,
                    // gives up to state 3 after 2 s, and drops to 0 if timestamps stop.
                    case 1:
                        if (hasLt) {
                            long gsp = gs.extendedFramePosition;
                            long vsp = th.initialFramePosition;
                            if (gsp > vsp) {
                                long vst = th.initialTimeUs;
                                // Both projections extrapolate to now from different timestamps,
                                // so their agreement shows the timestamps advance at the expected
                                // rate.
                                long ubc2 = Util.sampleCountToDurationUs(vsp, ti) + Util.getMediaDurationForPlayoutDuration(curTimeUs - vst, speed);
                                long lastFrames = pg.extendedFramePosition;
                                long lastTimeUs = pg.audioTimestamp.nanoTime / 1000L;
                                int psrt = ti;
                                long ubc3 = Util.sampleCountToDurationUs(lastFrames, psrt) + Util.getMediaDurationForPlayoutDuration(curTimeUs - lastTimeUs, speed);
                                
                                if (Math.abs(ubc3 - ubc2) < 1000L) {
                                    th.updateState(2);
                                    break;
                                }
                            }
                            if (curTimeUs - th.initializeSystemTimeUs > 2000000L) {
                                th.updateState(3);
                            } else {
                                th.initialFramePosition = gs.extendedFramePosition;
                                th.initialTimeUs = lt.nanoTime / 1000L;
                            }
                        } else {
                            th.updateState(0);
                        }
                        break;
                    // State 2 holds until a poll returns no timestamp, and state 3 holds until a
                    // poll returns one; either then restarts at 0.
                    case 2:
                        if (!hasLt) {
                            th.updateState(0);
                        }
                        break;
                    case 3:
                        if (hasLt) {
                            th.updateState(0);
                        }
                        break;
                    // State 4 is left only through the consistency check above.
                    case 4:
                        break;
                    default:
                        // Any other state value breaks the state machine's invariant.
                        StateErrors.fail();
                        return 0L;
                }
            }
        }

        clock.getClass();
        long nowUs = System.nanoTime() / 1000L;
        // Only state 2 trusts the timestamp; every other state falls back to the playhead-based
        // position.
        boolean gst = (th.state == 2);
        long finalPos;
        if (gst) {
            float speed2 = pt.playbackSpeed;
            TimestampWrapper gs2 = th.timestamp;
            long rg = gs2.extendedFramePosition;
            long vg = gs2.audioTimestamp.nanoTime / 1000L;
            // Example: 48000 extended frames at 48000 Hz is 1000000 µs, so 20000 µs after the
            // timestamp at speed 1 this yields 1020000 µs.
            long pos2 = Util.sampleCountToDurationUs(rg, th.sampleRate) + Util.getMediaDurationForPlayoutDuration(nowUs - vg, speed2);
            finalPos = pos2;
        } else {
            finalPos = pt.getPlayheadPositionUs(nowUs);
        }

        int ps = at.getPlayState();
        // While playing, the tracker is told the position in states 2, 3 and 4, but not in 0 or 1
        // while a timestamp is still being confirmed.
        if (ps == 3) {
            if (!gst) {
                int sm = th.state;
                if (sm != 0 && sm != 1) {
                    pt.onPositionAdvanced(finalPos);
                }
            } else {
                pt.onPositionAdvanced(finalPos);
            }
            long lastSystemTimeUs = pt.lastSystemTimeUs;
            // Smoothing needs a previous reading, so it is skipped until one has been stored
            // below.
            if (lastSystemTimeUs != -9223372036854775807L) {
                long advance = finalPos - pt.lastPositionUs;
                long elapsed = Util.getMediaDurationForPlayoutDuration(nowUs - lastSystemTimeUs, pt.playbackSpeed);
                long expected = pt.lastPositionUs + elapsed;
                long drift = Math.abs(expected - finalPos);
                // If the position moved and lies within 1 s of the last reading plus elapsed time,
                // it is clamped to ±10% of that elapsed time. Example: last 1000000 µs, 100000 µs
                // elapsed at speed 1, raw 1130000 µs becomes 1110000 µs.
                if (advance != 0L && drift < 1000000L) {
                    long tolerance = (elapsed * 10L) / 100L;
                    finalPos = Util.constrainValue(finalPos, expected - tolerance, expected + tolerance);
                }
            }
            // Stored only while playing; in other play states the previous reading is left as it
            // was.
            pt.lastSystemTimeUs = nowUs;
            pt.lastPositionUs = finalPos;
        } else if (ps == 1) {
            pt.onPositionAdvanced(finalPos);
        }
        return finalPos;
    }

    /**
     * For PCM, rounds bytes up to whole frames: 10 bytes with 4-byte frames gives (10 + 3) / 4 =
     * 3. Encoded output returns the frame count kept by write().
     */
    public final long getWrittenFrames() {
        if (isPassthrough) {
            long b = bytesWritten;
            long fs = frameSize;
            String v = Util.DEVICE_DEBUG_INFO;
            long rem = b + fs - 1;
            return rem / fs;
        } else {
            return framesWritten;
        }
    }

    public final boolean isOffload() {
        // Offloaded playback can only be queried from API 29, so older devices report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && audioTrack.isOffloadedPlayback();
    }

    public final void setOffloadDelayPadding(int delayInFrames, int paddingInFrames) {
        // Below API 29 the delay and padding are dropped without effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        audioTrack.setOffloadDelayPadding(delayInFrames, paddingInFrames);
    }

    public final void setOffloadEndOfStream() {
        // End of stream is signalled only on API 29+ while the track is playing. It then marks the
        // tracker so the next backwards frame position in getPositionUs() is treated as a reset,
        // not a wrap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && audioTrack.getPlayState() == 3) {
            audioTrack.setOffloadEndOfStream();
            AudioTrackPositionTracker tracker = this.positionTracker;
            tracker.endOfStreamSignalled = true;
            tracker.timestampTracker.timestamp.expectPositionReset = true;
        }
    }

    public final void setLogSessionId(MetricsSession metricsSession) {
        // Needs API 31; a session id equal to LOG_SESSION_ID_NONE is not passed to the track.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogSessionId sessionId = metricsSession.getLogSessionId();
            if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
                audioTrack.setLogSessionId(sessionId);
            }
        }
    }

    /**
     * Writes the buffer to the track and returns true only when all of it was accepted, so the
     * caller can retry with the remainder. A negative result from the track becomes a
     * WriteException. Underruns are checked before every write, and checked exceptions are
     * rethrown unchecked through sneakyThrow.
     */
    public final boolean write(ByteBuffer buffer, long timeUs, int writtenEncodedFrames) {
        try {
            OutputConfig cfg = this.config;
            boolean pt = this.isPassthrough;
            
            // Computed once, from the first buffer, and only for encoded output.
            if (!pt && this.bytesPerFrame == 0) {
                this.bytesPerFrame = EncodedAudio.framesPerEncodedSample(buffer, cfg.encoding);
            }

            long wf = getWrittenFrames();
            int sdk = Build.VERSION.SDK_INT;
            AudioTrack at = this.audioTrack;
            
            int up;
            if (sdk >= 24) {
                up = at.getUnderrunCount();
            } else {
                // Before API 24, underruns are inferred. A call with written frames ahead of the
                // played position, followed by one where they no longer are, counts one underrun
                // unless the track is stopped (play state 1).
                boolean prev = this.wasUnderrun;
                long pUs = getPositionUs();
                long cmp = Util.durationUsToSampleCount(pUs, at.getSampleRate());
                this.wasUnderrun = wf > cmp;
                up = (prev && !this.wasUnderrun && at.getPlayState() != 1) ? this.underrunCount + 1 : this.underrunCount;
            }

            // An event goes out only when the count grew since the previous write.
            boolean hasUp = up > this.underrunCount;
            this.underrunCount = up;

            if (hasUp) {
                UnderrunEvent e = new UnderrunEvent();
                this.threadChecker.sendEvent(-1, e);
            }

            int rem = buffer.remaining();
            int wrt;

            if (cfg.isTunneling) {
                // Long.MIN_VALUE means no new time was given, so the last one is reused.
                if (timeUs == Long.MIN_VALUE) {
                    timeUs = this.lastWriteTimeUs;
                } else {
                    this.lastWriteTimeUs = timeUs;
                }
                
                int n = buffer.remaining();
                // API 26+ passes the presentation time in nanoseconds with the write itself.
                if (sdk >= 26) {
                    wrt = at.write(buffer, n, 1, timeUs * 1000L);
                } else {
                    // Older APIs need the header written in-band ahead of each buffer; it is
                    // allocated once with its marker and refilled per buffer.
                    if (this.headerBuffer == null) {
                        this.headerBuffer = ByteBuffer.allocate(16);
                        this.headerBuffer.order(ByteOrder.BIG_ENDIAN);
                        this.headerBuffer.putInt(1431633921);
                    }

                    // A new header is built only after the previous payload was fully written, so
                    // a partly written buffer resumes without another header.
                    if (this.headerBytesRemaining == 0) {
                        this.headerBuffer.putInt(4, n);
                        this.headerBuffer.putLong(8, timeUs * 1000L);
                        ((Buffer) this.headerBuffer).position(0);
                        this.headerBytesRemaining = n;
                    }

                    int hRem = this.headerBuffer.remaining();
                    if (hRem > 0) {
                        wrt = at.write(this.headerBuffer, hRem, 1);
                        if (wrt < 0) {
                            // A failed write clears the pending header state, so the next buffer
                            // starts afresh.
                            this.headerBytesRemaining = 0;
                        } else if (wrt < hRem) {
                            // A partly written header reports 0 payload bytes. The header keeps
                            // its position, so the next call finishes it first.
                            wrt = 0;
                        } else {
                            wrt = at.write(buffer, n, 1);
                            if (wrt < 0) {
                                this.headerBytesRemaining = 0;
                            } else {
                                // Counts down this buffer's payload until a new header is due.
                                this.headerBytesRemaining -= wrt;
                            }
                        }
                    } else {
                        wrt = at.write(buffer, n, 1);
                        if (wrt < 0) {
                            this.headerBytesRemaining = 0;
                        } else {
                            this.headerBytesRemaining -= wrt;
                        }
                    }
                }
            } else {
                wrt = at.write(buffer, buffer.remaining(), 1);
            }

            if (wrt < 0) {
                // Error -6 on API 24+ (ERROR_DEAD_OBJECT) or -32 sets the flag handed to
                // WriteException. For these codes, the owner's capabilities are reset to the
                // defaults and its listener told before throwing.
                boolean w32 = (sdk >= 24 && wrt == -6) || (wrt == -32);
                if (w32 && this.callback != null) {
                    CapabilitiesHolder cb = (CapabilitiesHolder) this.callback.owner;
                    CapabilitiesListener listener = cb.capabilitiesListener;
                    if (listener != null) {
                        listener.onCapabilitiesChanged(cb.capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES);
                    }
                }
                throw new WriteException(wrt, w32);
            }

            boolean isFullWrite = wrt == rem;
            
            // PCM counts bytes even for partial writes, since getWrittenFrames derives frames from
            // bytes.
            if (pt) {
                this.bytesWritten += wrt;
                return isFullWrite;
            }

            // Encoded output counts only complete buffers: a multiplier of 1536 with one encoded
            // frame adds 1536 frames.
            if (isFullWrite) {
                this.framesWritten += (long) this.bytesPerFrame * writtenEncodedFrames;
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
