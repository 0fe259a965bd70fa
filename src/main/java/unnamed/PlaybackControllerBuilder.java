/*
 * Gathers what a PlaybackController is built from. Context and frame release control are fixed
 * here, and the other public fields start at defaults (Clock.DEFAULT, 15000, an estimator made
 * with 1.0) that callers can reassign before use.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;

/**
 * Builder of the video graph wrapper copy (PlaybackController): media3's
 * PlaybackVideoGraphWrapper.Builder role, holding what the controller reads.
 */
public final class PlaybackControllerBuilder {
    public final Context context;
    public final VideoFrameReleaseControl outputControl;
    public FrameGraphFactory componentFactory;
    public boolean featureEnabled;
    public Clock clock = Clock.DEFAULT;
    public long offsetUs = 15000;
    public BandwidthEstimator bandwidthMeter = new BandwidthEstimator(1.0f);

    public PlaybackControllerBuilder(Context context, VideoFrameReleaseControl outputControl) {
        // Stores the application context, not the one passed in.
        this.context = context.getApplicationContext();
        this.outputControl = outputControl;
    }
}
