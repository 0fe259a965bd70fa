package unnamed;

/**
 * The values of AudioOutputSink that DispatchRunnable2 and VersionCompat read.
 */
public class AudioOutputSink {
    public AudioTrackCallback activeCallback;

    public ArrayCopier configuration;

    public int lastFeedElapsedRealtimeMs;

    public ProductQueryBuilder listener;

    public AudioTrackOutput output;

    public CapabilitiesReceiver routeEngine;
}
