/*
 * Delayed retry that replays a station from the queue only if nothing has changed since it was
 * scheduled. It checks, in order, that the playback token still equals expectedVersion and that
 * the current station name still equals stationId. Only then does it log and start playback at the
 * stored index through the radio playback service.
 */
package unnamed;

public final class StationRetryTask implements Runnable {
    public final ForwardingListener primary;
    public final long expectedVersion;
    public final ForwardingListener station;
    public final String stationId;
    public final ForwardingListener fallback;
    public final int attempt;

    public StationRetryTask(ForwardingListener forwardingListener, long j, ForwardingListener forwardingListener2, String str, ForwardingListener forwardingListener3, int i) {
        primary = forwardingListener;
        expectedVersion = j;
        station = forwardingListener2;
        stationId = str;
        fallback = forwardingListener3;
        attempt = i;
    }

    @Override
    public final void run() {
        ForwardingListener forwardingListener = primary;
        long j = expectedVersion;
        // A newer playback token means this retry is stale, so it is dropped.
        if (forwardingListener.host.playbackState.playbackToken != j) {
            return;
        }
        ForwardingListener forwardingListener1 = station;
        // A station switch since scheduling also drops the retry; stationId must be non-null or
        // equals throws here.
        if (!stationId.equals(forwardingListener1.host.currentStationState.name)) {
            return;
        }
        // Logged only once both checks pass, so dropped retries leave no RETRY_EXECUTE entry.
        MessageFormatter.format("RETRY_EXECUTE station=", stationId, "RADIO_CONTEXT");
        ForwardingListener forwardingListener2 = fallback;
        // attempt is the queue position the failed station had.
        com.privelor.jukebox.RadioPlaybackService2.playStationAtIndex(forwardingListener2.host.context, attempt);
    }
}
