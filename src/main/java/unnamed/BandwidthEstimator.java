package unnamed;

/**
 * The video sink's release early-time forecaster (media3's package-private
 * VideoFrameReleaseEarlyTimeForecaster role in this copy), made at the playback speed it starts with.
 */
public final class BandwidthEstimator {
    public float playbackSpeed;

    public BandwidthEstimator(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }
}
