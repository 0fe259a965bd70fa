package unnamed;

import android.view.Surface;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;

/**
 * The video graph's output sink (media3's DefaultVideoSink role in this copy): hands the output
 * surface, the input stream's frame rate and flushes to the frame release control that times
 * each frame's release.
 */
public final class InternalPlayer {
    public final VideoFrameReleaseControl releaseControl;
    public final BandwidthEstimator earlyTimeForecaster;
    public final Clock clock;
    public Surface outputSurface;
    public ActionWrapper inputFormat;
    public int releaseInstruction;
    public long streamStartPositionUs = -9223372036854775807L;

    public InternalPlayer(VideoFrameReleaseControl releaseControl, BandwidthEstimator earlyTimeForecaster, Clock clock) {
        this.releaseControl = releaseControl;
        this.earlyTimeForecaster = earlyTimeForecaster;
        this.clock = clock;
        releaseControl.setClock(clock);
    }

    /** Drops what waits for release; with resetPosition the release control starts over too. */
    public void reset(boolean resetPosition) {
        if (resetPosition) {
            this.releaseControl.reset();
        }
    }

    public void setOutputSurface(Surface surface, Size size) {
        this.outputSurface = surface;
        this.releaseControl.setOutputSurface(surface);
    }

    public void clearOutputSurface() {
        this.outputSurface = null;
        this.releaseControl.setOutputSurface(null);
    }

    /**
     * A new input stream: its first-frame release instruction, start position, format and effects.
     * The release control learns a new stream when the start position moves.
     */
    public void onStateChanged(int firstFrameReleaseInstruction, long startPositionUs, ActionWrapper format, BundleList effects) {
        this.inputFormat = format;
        if (startPositionUs != this.streamStartPositionUs) {
            this.streamStartPositionUs = startPositionUs;
            this.releaseInstruction = firstFrameReleaseInstruction;
            this.releaseControl.onStreamChanged(firstFrameReleaseInstruction);
        }
    }
}
