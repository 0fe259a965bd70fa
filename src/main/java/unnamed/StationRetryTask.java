package unnamed;

/**
 * A deferred retry that fires only if nothing has changed since it was scheduled.
 */
public final class StationRetryTask implements Runnable {
    public final PlayerErrorCallback primary;
    public final long expectedVersion;
    public final PlayerErrorCallback station;
    public final String stationId;
    public final PlayerErrorCallback fallback;
    public final int attempt;

    public StationRetryTask(PlayerErrorCallback forwardingListener, long j, PlayerErrorCallback forwardingListener2, String str, PlayerErrorCallback forwardingListener3, int i) {
        primary = forwardingListener;
        expectedVersion = j;
        station = forwardingListener2;
        stationId = str;
        fallback = forwardingListener3;
        attempt = i;
    }

    @Override
    public final void run() {
        PlayerErrorCallback forwardingListener = primary;
        long j = expectedVersion;
        // A newer playback token means this retry is stale, so it is dropped.
        if (forwardingListener.state.playbackState.playbackToken != j) {
            return;
        }
        PlayerErrorCallback forwardingListener1 = station;
        // If the station switched meanwhile, the retry is dropped.
        if (!stationId.equals(forwardingListener1.state.currentStationState.name)) {
            return;
        }
        MessageFormatter.format("RETRY_EXECUTE station=", stationId, "RADIO_CONTEXT");
        PlayerErrorCallback forwardingListener2 = fallback;
        // attempt is the queue position the failed station had.
        com.privelor.jukebox.RadioPlaybackService2.playStationAtIndex(forwardingListener2.state.context, attempt);
    }
}
