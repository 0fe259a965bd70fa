/*
 * Plain mutable holder of one start's attributes: strings for station, stream, source and network,
 * counters for retries and variant, a start time, and a finished value that reset leaves alone.
 */
package unnamed;

/**
 * The values of StartupTracker that PlaybackUiHelper reads.
 */
public class StartupTracker {
    public Object finished;

    public String mediaType;

    public String networkType;

    public String playbackType;

    public int retryCount;

    public String sourceType;

    public int startTimeMs;

    public String stationCountry;

    public String stationName;

    public String stationShortName;

    public String streamFormat;

    public String streamHostBucket;

    public int variantIndex;

    /** Forgets the reported start's values; finished stays as set. */
    public void reset() {
        // Strings return to null, not empty, so readers see null after a reset.
        mediaType = null;
        networkType = null;
        playbackType = null;
        retryCount = 0;
        sourceType = null;
        startTimeMs = 0;
        stationCountry = null;
        stationName = null;
        stationShortName = null;
        streamFormat = null;
        streamHostBucket = null;
        variantIndex = 0;
    }
}
