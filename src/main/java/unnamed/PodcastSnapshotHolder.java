package unnamed;

import android.content.Context;

/**
 * The last radio mini player snapshot (stations JSON under "lastRadioMiniSnapshot" in
 * radio_service_state). BackgroundTask kind 14 loads it at start and the service replaces it
 * through state (TaskRunnable kind 5); initialize reads it on first use when neither has run, and
 * leaves the JSON in instance.snapshot.
 */
public final class PodcastSnapshotHolder {
    public static final SnapshotState current = new SnapshotState();
    public static final SnapshotState state = current;
    public static final PodcastSnapshotHolder instance = new PodcastSnapshotHolder();
    public volatile String snapshot;

    public static void initialize(Context context) {
        instance.snapshot = read(current, context, "lastRadioMiniSnapshot");
    }

    /** The newest JSON of a snapshot: the one saved last, else the loaded one, else read from prefs. */
    static String read(SnapshotState snapshotState, Context context, String key) {
        if (snapshotState.hasPendingSnapshot.get()) {
            return snapshotState.snapshotJson;
        }
        if (!snapshotState.loaded.get()) {
            try {
                snapshotState.snapshot = context.getApplicationContext()
                        .getSharedPreferences("radio_service_state", Context.MODE_PRIVATE).getString(key, null);
            } catch (Throwable ignored) {
            }
            snapshotState.loaded.set(true);
            snapshotState.ready.set(true);
        }
        return (String) snapshotState.snapshot;
    }
}
