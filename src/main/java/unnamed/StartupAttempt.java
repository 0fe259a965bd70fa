package unnamed;

/**
 * One measured station start, from the play request until the stream plays or fails: the station,
 * where it was started from, the stream host and format, and the highest buffer level and stream
 * variant reached. startedAtElapsed is elapsed realtime, 0 or less while no attempt runs.
 */
public final class StartupAttempt {
    public long startedAtElapsed = -1L;
    public long token;
    public boolean finished;
    public int eventCount;
    public int queueIndex;
    public int maxVariantIndex;
    public int maxLevel;
    public int attemptCount;
    public String stationId = "";
    public String stationName = "";
    public String stationCategory = "";
    public String source = "";
    public String mediaType = "";
    public String screen = "";
    public String network = "";
    public String host = "";
    public String format = "";
    public String uriLabel = "";
    public String sourceLabel = "";
    public String streamUrl = "";
    public String resolvedUrl = "";
    public String mimeType = "";
    public String codec = "";
    public String bitrate = "";
    public String country = "";
    public String errorMessage = "";

    /** True from the start of an attempt until it is finished or cleared. */
    public final boolean isActive() {
        return this.startedAtElapsed > 0L && !this.finished;
    }

    /** True while the attempt is running and nothing has been reported for it yet. */
    public final boolean isPending() {
        return isActive() && this.eventCount == 0;
    }

    /** Drops the attempt; later events find nothing to attach to. */
    public final void clear() {
        this.startedAtElapsed = -1L;
        this.finished = false;
        this.eventCount = 0;
        this.queueIndex = 0;
        this.maxVariantIndex = 0;
        this.maxLevel = 0;
        this.stationId = "";
        this.stationName = "";
        this.stationCategory = "";
        this.source = "";
        this.mediaType = "";
        this.host = "";
        this.format = "";
        this.uriLabel = "";
        this.sourceLabel = "";
    }

    /**
     * Ends the attempt with an outcome ("success" or "failed") and reports how long the start took.
     * An attempt that is not running reports nothing.
     */
    public final void finish(String outcome, androidx.media3.common.PlaybackException error, String reason) {
        if (!isActive()) {
            return;
        }
        long elapsedMs = Math.max(0L, android.os.SystemClock.elapsedRealtime() - this.startedAtElapsed);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("outcome", outcome);
        bundle.putString("station_id", this.stationId);
        bundle.putString("source", this.source);
        bundle.putString("host", this.host);
        bundle.putString("format", this.format);
        bundle.putString("network", this.network);
        bundle.putLong("elapsed_ms", elapsedMs);
        bundle.putInt("max_variant_index", this.maxVariantIndex);
        bundle.putString("reason", AnalyticsText.clean(reason));
        bundle.putInt("error_code", error != null ? error.errorCode : -1);
        Analytics.logEvent(bundle, "radio_startup_attempt");
        this.eventCount++;
        this.finished = true;
    }
}
