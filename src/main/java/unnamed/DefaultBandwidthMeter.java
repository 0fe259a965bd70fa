package unnamed;

import android.content.Context;

/**
 * Estimates network bandwidth from the transfers it is told of, restarting from a per-network-type
 * initial estimate when the network type changes.
 */
public final class DefaultBandwidthMeter {
    /**
     * Initial bitrate estimates in bits per second, by network type: 0 unknown, 1 offline, 2 Wi-Fi,
     * 3 2G, 4 3G, 5 4G, 6 mobile of unknown generation, 7 Ethernet, 8 other, 9 5G SA, 10 5G NSA.
     */
    public static final long[] INITIAL_BITRATE_ESTIMATES = {1000000L, 1000000L, 6200000L, 100000L, 900000L, 2800000L, 1000000L, 6200000L, 1000000L, 3000000L, 3000000L};

    public final Context context;
    public final Clock clock = Clock.DEFAULT;
    public final boolean resetOnNetworkTypeChange;
    public final PercentileWindow slidingPercentile;
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public DefaultBandwidthMeter(Context context, boolean resetOnNetworkTypeChange, PercentileWindow slidingPercentile) {
        this.context = context == null ? null : context.getApplicationContext();
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.slidingPercentile = slidingPercentile;
        this.bitrateEstimate = getInitialBitrateEstimate(0);
    }

    public long getInitialBitrateEstimate(int networkType) {
        return networkType >= 0 && networkType < INITIAL_BITRATE_ESTIMATES.length ? INITIAL_BITRATE_ESTIMATES[networkType] : INITIAL_BITRATE_ESTIMATES[0];
    }

    /**
     * Records a bandwidth sample of bytesTransferred over elapsedMs, unless nothing was transferred
     * and the estimate has not changed since the last one.
     */
    public void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
    }
}
