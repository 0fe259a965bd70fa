package unnamed;

import android.content.Context;

/**
 * The last podcast mini player snapshot (stations JSON under "lastPodcastMiniSnapshot" in
 * radio_service_state). BackgroundTask kind 8 loads it at start; init reads it on first use when
 * that has not run yet, and leaves the JSON in instance.podcastSnapshot.
 */
public final class RadioSnapshotHolder {
    public static final SnapshotState current = new SnapshotState();
    public static final RadioSnapshotHolder instance = new RadioSnapshotHolder();
    public volatile String podcastSnapshot;

    public static void init(Context context) {
        instance.podcastSnapshot = PodcastSnapshotHolder.read(current, context, "lastPodcastMiniSnapshot");
    }
}
