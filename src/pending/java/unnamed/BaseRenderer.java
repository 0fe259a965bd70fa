/*
 * Base for renderers that read samples from a SampleStream and rebase their timestamps. enable
 * stores the stream, formats and offsetUs, then calls onStreamChanged. resetPosition seeks the
 * stream and calls onPositionReset. readSource pulls data, shifts sample times and subsample
 * offsets by offsetUs, and tracks the furthest position read. Subclasses supply supportsFormat,
 * onPositionReset and onStreamEnded, and they may override the empty lifecycle hooks.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererConfiguration;

public abstract class BaseRenderer implements Renderer {

    public final int trackType;
    /**
     * Media period id set by enable and attached to errors built by createRendererException.
     */
    public PlaybackQueue streamOffset;

    public boolean streamEnded;
    public final Object lock = new Object();
    public RendererConfiguration configuration;
    public int rendererIndex;
    public int state;
    public SampleStream stream;
    public MediaClockHolder mediaClock;
    /**
     * Largest rebased sample time read so far; Long.MIN_VALUE means the end of the stream has been
     * read, which hasReadStreamEnded and therefore isEnded rely on.
     */
    public long lastReadPositionUs;
    /**
     * Guards createRendererException against re-entry while supportsFormat is running.
     */
    public boolean inCapabilityCheck;

    public ActionWrapper[] formats;
    /**
     * Added to every sample time and subsample offset read from the stream, and subtracted again
     * when resetPosition skips within the stream.
     */
    public long offsetUs;
    public long positionUs;
    public final TypedHolder formatHolder = new TypedHolder(13, false);

    public MetricsSession sampleStream;
    public BaseTimeline playbackInfo;
    public StateHolder stateHolder;

    public BaseRenderer(int type) {
        this.trackType = type;
        // Starting at the sentinel makes a new renderer count as ended and lets the first enable
        // adopt its start position.
        lastReadPositionUs = Long.MIN_VALUE;
        playbackInfo = BaseTimeline.EMPTY;
    }

    public int getCapabilities() {
        return 0;
    }

    @Override
    public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        // In state 1 and ready or ended, the renderer asks to be polled again after 1,000,000 us
        // (one second); otherwise it asks after 10,000 us.
        return state == 1 && (isReady() || isEnded()) ? 1000000 : 10000;
    }

    @Override
    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {
    }

    @Override
    public void reset() {
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public boolean isEnded() {
        return hasReadStreamEnded();
    }

    @Override
    public boolean isSourceReady(long timeUs) {
        return false;
    }

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    public final ExoPlaybackException createRendererException(Exception description, ActionWrapper format, boolean isRecoverable, int errorCode) {
        int formatSupport;
        // Without a format, when re-entered, or when supportsFormat throws, support is reported as
        // 4; otherwise only the low three bits of supportsFormat are kept, so a result of 35 gives
        // 3.
        if (format == null || inCapabilityCheck) {
            formatSupport = 4;
        } else {
            // Set before calling supportsFormat so that a nested call takes the first branch
            // instead of recursing.
            inCapabilityCheck = true;
            try {
                int i = supportsFormat(format);
                formatSupport = i & 7;
                inCapabilityCheck = false;
            } catch (ExoPlaybackException e2) {
                inCapabilityCheck = false;
                formatSupport = 4;
            } finally {
                inCapabilityCheck = false;
            }
        }

        return new ExoPlaybackException(1, description, errorCode, getName(), rendererIndex, format, formatSupport, streamOffset, isRecoverable);
    }

    public final boolean hasReadStreamEnded() {
        return lastReadPositionUs == Long.MIN_VALUE;
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public void onReset() {
    }

    public void onStreamChanged(ActionWrapper[] formats, long startPositionUs, long offsetUs, PlaybackQueue mediaPeriodId) {
    }

    public void onReleased() {
    }

    public final int readSource(TypedHolder formatHolder, SampleBuffer buffer, int readFlags) {
        SampleStream sampleStream = stream;
        sampleStream.getClass();
        int result = sampleStream.readData(formatHolder, buffer, readFlags);
        // A -4 result with the end flag marks the stream as read to its end; it is passed on as -4
        // only if streamEnded is already set, and otherwise as -3.
        if (result == -4) {
            // Flag 4 marks the end of the stream.
            boolean endOfStream =
                    buffer.isFlagSet(4);
            if (!endOfStream) {
                // Rebases the sample time: timeUs 2,000 with offsetUs 1,000,000 becomes 1,002,000.
                // lastReadPositionUs only ever moves forward here.
                buffer.timeUs += offsetUs;
                lastReadPositionUs = Math.max(lastReadPositionUs, buffer.timeUs);
                return result;
            }
            lastReadPositionUs = Long.MIN_VALUE;
            return streamEnded ? -4 : -3;
        } else if (result == -5) {
            ActionWrapper format = (ActionWrapper) formatHolder.secondary;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                ActionHolder formatBuilder = format.buildUpon();
                formatBuilder.subsampleOffsetUs = subsampleOffsetUs + offsetUs;
                formatHolder.secondary = new ActionWrapper(formatBuilder);
            }
        }
        return result;
    }

    public final void enable(ActionWrapper[] formats, SampleStream sampleStream, long positionUs, long offsetUs, PlaybackQueue mediaPeriodId) {
        // Requires streamEnded to be false. lastReadPositionUs is overwritten only at the
        // sentinel, so an existing read position survives re-enabling.
        CodeUtils.checkStateFlag(!streamEnded);
        this.stream = sampleStream;
        streamOffset = mediaPeriodId;
        if (lastReadPositionUs == Long.MIN_VALUE) {
            lastReadPositionUs = positionUs;
        }
        this.formats = formats;
        this.offsetUs = offsetUs;
        onStreamChanged(formats, positionUs, offsetUs, mediaPeriodId);
    }

    public final void resetPosition(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) throws ExoPlaybackException {
        // Clears the end flag and moves both positions to positionUs before the stream is touched.
        streamEnded = false;
        this.positionUs = positionUs;
        lastReadPositionUs = positionUs;

        // If the stream was not already reset to a key frame, it skips to the stream-relative time
        // positionUs - offsetUs, and a nonzero skipData result is reported to onPositionReset as a
        // key-frame reset.
        if (!sampleStreamIsResetToKeyFrame) {
            SampleStream stream = this.stream;
            stream.getClass();
            if (stream.skipData(positionUs - offsetUs) != 0) {
                sampleStreamIsResetToKeyFrame = true;
            }
        }
        onPositionReset(positionUs, joining, sampleStreamIsResetToKeyFrame);
    }

    public abstract void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) throws ExoPlaybackException;

    public abstract void onStreamEnded();

    public abstract int supportsFormat(ActionWrapper format) throws ExoPlaybackException;

}
